/*
 * Reads, adds and removes verse highlights in a Room database that is built once and shared by
 * every instance through a static field. Reads pass raw SQL with bound arguments to one helper,
 * which copies each cursor row column by column into a HighlightItem. Writes go straight to the
 * open helper's writable SQLite database. Main-thread queries are allowed, so every call runs on
 * the caller's thread.
 */
package highlight;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import app.db.callbacks.HighlightItem;

import com.code.bibleproject.highlight.DB.HighlightDatabase;

import readstatus.AppConfig;

import java.util.ArrayList;

/**
 * The verse highlights (table highlights of highlight.db).
 */
public class HighlightRepository {
    /**
     * Static, so all repositories share one database; the first constructor sets it and nothing
     * here closes it.
     */
    static HighlightDatabase database;

    public HighlightRepository(Context context) {
        // Locking on the class keeps two threads constructing at the same moment from building two
        // databases; the application context keeps an activity from being held by the static
        // field.
        synchronized (HighlightRepository.class) {
            if (database == null) {
                database = Room.databaseBuilder(context.getApplicationContext(), HighlightDatabase.class, "highlight.db")
                        .allowMainThreadQueries().build();
            }
        }
    }

    public ArrayList<HighlightItem> getHighlights(int book, int chapter) {
        // Highlights of one chapter in ascending verse order, so a verse with several highlights
        // appears once per row; an empty list when none match.
        return query("SELECT * FROM highlights WHERE book = ? AND chapter = ? ORDER BY verse", book, chapter);
    }

    public ArrayList<HighlightItem> getAll() {
        // Every highlight, highest id first.
        return query("SELECT * FROM highlights ORDER BY id DESC");
    }

    /**
     * Highlights the verse of status (its book, chapter, verse, text and names) with color.
     */
    public long insert(AppConfig status, int color) {
        // language and abbreviation are not written here, so query() reads back whatever the table
        // holds for those columns on rows made by insert().
        ContentValues values = new ContentValues();
        values.put("date", status.date);
        values.put("version", status.version);
        values.put("bookname", status.bookName);
        values.put("book", status.book);
        values.put("chapter", status.chapter);
        values.put("verse", status.verse);
        values.put("text", status.text);
        values.put("color", color);
        // The returned long is the row id of the inserted row.
        return database.getOpenHelper().getWritableDatabase().insert("highlights", SQLiteDatabase.CONFLICT_NONE, values);
    }

    public int delete(int book, int chapter, int verse) {
        // Removes every highlight of that verse whatever its color and returns how many rows went,
        // 0 when the verse had none.
        return database.getOpenHelper().getWritableDatabase().delete("highlights",
                "book = ? AND chapter = ? AND verse = ?", new Object[]{book, chapter, verse});
    }

    private ArrayList<HighlightItem> query(String sql, Object... args) {
        ArrayList<HighlightItem> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a lookup throws; getColumnIndexOrThrow
        // throws IllegalArgumentException when a named column is absent from the result.
        try (Cursor cursor = database.query(sql, args)) {
            while (cursor.moveToNext()) {
                HighlightItem item = new HighlightItem();
                item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                item.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                item.language = cursor.getString(cursor.getColumnIndexOrThrow("language"));
                item.abbreviation = cursor.getString(cursor.getColumnIndexOrThrow("abbreviation"));
                item.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
                item.bookName = cursor.getString(cursor.getColumnIndexOrThrow("bookname"));
                item.book = cursor.getInt(cursor.getColumnIndexOrThrow("book"));
                item.chapter = cursor.getInt(cursor.getColumnIndexOrThrow("chapter"));
                item.verse = cursor.getInt(cursor.getColumnIndexOrThrow("verse"));
                item.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                item.color = cursor.getInt(cursor.getColumnIndexOrThrow("color"));
                list.add(item);
            }
        }
        return list;
    }
}
