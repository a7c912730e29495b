/*
 * Reads and deletes verse notes in notes.db with raw SQL on the Room database kept in
 * NotesDatabase.instance. The constructor builds that instance once, under a lock on
 * NotesDatabase.class, and every repository afterwards shares it. Query rows are mapped to
 * NoteEntity objects by column name. Main-thread queries are allowed, so each call blocks the
 * thread that makes it.
 */
package notes;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.code.bibleproject.notes.DB.NotesDatabase;

import storage.NotesDaoHolder;

import java.util.ArrayList;

/**
 * The verse notes (table notes of notes.db). daoHolder and notesDao are the same DAO; callers
 * reach its database and statements through either name.
 */
public class NotesRepository {
    public final NotesDaoHolder daoHolder;
    public final NotesDaoHolder notesDao;

    public NotesRepository(Context context) {
        // The lock makes the null check and the creation one step, so two threads constructing
        // repositories at once cannot build two databases.
        synchronized (NotesDatabase.class) {
            if (NotesDatabase.instance == null) {
                // The application context is used so that the shared database does not keep an
                // activity alive.
                NotesDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), NotesDatabase.class, "notes.db")
                        .allowMainThreadQueries().build();
            }
        }
        daoHolder = NotesDatabase.instance.getNoteDao();
        notesDao = daoHolder;
    }

    public ArrayList<NoteEntity> getNotes(int book, int chapter) {
        // This returns one chapter's notes sorted by verse, or an empty list when there are none.
        return query("SELECT * FROM notes WHERE book = ? AND chapter = ? ORDER BY verse", book, chapter);
    }

    public ArrayList<NoteEntity> getAllNotes() {
        return query("SELECT * FROM notes ORDER BY id DESC");
    }

    /**
     * Deletes the note with id and returns the number of rows deleted.
     */
    public int countById(int id) {
        // This deletes through the open helper's writable database, bypassing the DAO. The result
        // is 0 when no note has that id.
        return NotesDatabase.instance.getOpenHelper().getWritableDatabase().delete("notes", "id = ?", new Object[]{id});
    }

    /**
     * The args bind to the ? placeholders in order, so getNotes passes book first and chapter
     * second.
     */
    private ArrayList<NoteEntity> query(String sql, Object... args) {
        ArrayList<NoteEntity> list = new ArrayList<>();
        // The try-with-resources closes the cursor even when getColumnIndexOrThrow throws because
        // a column is missing from the result.
        try (Cursor cursor = NotesDatabase.instance.query(sql, args)) {
            while (cursor.moveToNext()) {
                NoteEntity note = new NoteEntity();
                note.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                note.ref = cursor.getString(cursor.getColumnIndexOrThrow("ref"));
                note.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                note.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                note.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
                note.book = cursor.getInt(cursor.getColumnIndexOrThrow("book"));
                note.chapter = cursor.getInt(cursor.getColumnIndexOrThrow("chapter"));
                note.verse = cursor.getInt(cursor.getColumnIndexOrThrow("verse"));
                list.add(note);
            }
        }
        return list;
    }
}
