/*
 * Binds a NoteEntity's fields to the notes INSERT statement that Room runs for each inserted note.
 * The parameter slots follow the column order of the query.
 */
package statements;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import notes.NoteEntity;

/**
 * Inserts a notes row; an id of 0 lets SQLite assign the next id.
 */
public final class NoteInsertionAdapter extends EntityInsertionAdapter<NoteEntity> {
    public NoteInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // INSERT OR ABORT stops the statement when a row conflicts. nullif turns an id of 0 into
        // NULL.
        return "INSERT OR ABORT INTO `notes` (`id`,`ref`,`date`,`text`,`version`,`book`,`chapter`,`verse`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, NoteEntity note) {
        statement.bindLong(1, note.id);
        // The string columns bind SQL NULL for null fields, since bindString takes no null.
        if (note.ref == null) statement.bindNull(2);
        else statement.bindString(2, note.ref);
        if (note.date == null) statement.bindNull(3);
        else statement.bindString(3, note.date);
        if (note.text == null) statement.bindNull(4);
        else statement.bindString(4, note.text);
        statement.bindLong(5, note.version);
        statement.bindLong(6, note.book);
        statement.bindLong(7, note.chapter);
        statement.bindLong(8, note.verse);
    }
}
