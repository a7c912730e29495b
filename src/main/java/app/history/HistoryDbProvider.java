/*
 * Adds and removes verse-selection history rows in a Room database held as one shared instance.
 * The constructor builds SelectHistoryDatabase.instance on first use and takes its DAO. insert and
 * both deletes skip the DAO and write through the open helper's writable database, using raw table
 * and column names.
 */
package app.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.work.B_2;

import com.code.bibleproject.select_history_db.SelectHistoryDatabase;

/**
 * The selection history (table select_history of select_history.db).
 */
public class HistoryDbProvider {
    public final B_2 dao;

    public HistoryDbProvider(Context context) {
        // The lock stops two providers built at once from each creating a database.
        synchronized (SelectHistoryDatabase.class) {
            if (SelectHistoryDatabase.instance == null) {
                // The application context keeps the shared instance from holding an activity;
                // allowMainThreadQueries lets callers query on the UI thread.
                SelectHistoryDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), SelectHistoryDatabase.class, "select_history.db")
                        .allowMainThreadQueries().build();
            }
        }
        dao = SelectHistoryDatabase.instance.getSelectHistoryDao();
    }

    public long insert(int version, String bookName, int book, int chapter, int verse, String text) {
        ContentValues values = new ContentValues();
        values.put("version", version);
        values.put("book_name", bookName);
        values.put("b", book);
        values.put("c", chapter);
        values.put("v", verse);
        values.put("t", text);
        // Returns the new row id, or -1 when SQLite could not insert.
        return SelectHistoryDatabase.instance.getOpenHelper().getWritableDatabase().insert("select_history", SQLiteDatabase.CONFLICT_NONE, values);
    }

    public int delete(int id) {
        // Returns how many rows were removed, 0 when no row has this id.
        return SelectHistoryDatabase.instance.getOpenHelper().getWritableDatabase().delete("select_history", "id = ?", new Object[]{id});
    }

    public int deleteAll(int version) {
        // Clears history for one version only and returns the number of rows removed.
        return SelectHistoryDatabase.instance.getOpenHelper().getWritableDatabase().delete("select_history", "version = ?", new Object[]{version});
    }
}
