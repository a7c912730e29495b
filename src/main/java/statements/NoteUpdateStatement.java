package statements;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Rewrites one note: slots 1 date, 2 ref, 3 text, 4 the note id.
 */
public final class NoteUpdateStatement extends SharedSQLiteStatement {
    public NoteUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE notes SET date = ?, ref = ?, text = ? WHERE id = ?";
    }
}
