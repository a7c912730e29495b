package storage;

import androidx.room.RoomDatabase;

import statements.NoteInsertionAdapter;
import statements.NoteUpdateStatement;

/**
 * DAO object of the notes database: database is the NotesDatabase_Impl, insertionAdapter inserts
 * a note row, updateStatement rewrites a note's date, ref and text.
 */
public final class NotesDaoHolder {
    public final RoomDatabase database;
    public final NoteInsertionAdapter insertionAdapter;
    public final NoteUpdateStatement updateStatement;

    public NotesDaoHolder(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new NoteInsertionAdapter(database);
        this.updateStatement = new NoteUpdateStatement(database);
    }
}
