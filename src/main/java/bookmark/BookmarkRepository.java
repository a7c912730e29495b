/*
 * Reads and writes verse bookmarks through one Room database that every instance shares and that
 * the first constructor call builds. Both reads go through query, which turns each cursor row into
 * a BookmarkItem. insert and delete skip Room's DAO layer and use the writable SQLite database
 * directly, with ContentValues and an id where clause. Main-thread queries are allowed, so every
 * call runs on the caller's thread.
 */
package bookmark;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.code.bibleproject.bookmark.DB.BookmarkDatabase;

import java.util.ArrayList;

/**
 * The verse bookmarks (table bookmarks of bookmark.db).
 */
public class BookmarkRepository {
    /**
     * Static, so all repositories use the same database; it is only set inside the constructor's
     * class lock.
     */
    static BookmarkDatabase database;

    public BookmarkRepository(Context context) {
        // The class lock keeps two threads that construct at once from each building a database.
        synchronized (BookmarkRepository.class) {
            if (database == null) {
                database = Room.databaseBuilder(context.getApplicationContext(), BookmarkDatabase.class, "bookmark.db")
                        .allowMainThreadQueries().build();
            }
        }
    }

    /**
     * One chapter's bookmarks in verse order; the list is empty when there are none.
     */
    public ArrayList<BookmarkItem> getBookmarks(int book, int chapter) {
        return query("SELECT * FROM bookmarks WHERE book = ? AND chapter = ? ORDER BY verse", book, chapter);
    }

    public ArrayList<BookmarkItem> load() {
        // Every bookmark, highest id first.
        return query("SELECT * FROM bookmarks ORDER BY id DESC");
    }

    public long insert(BookmarkItem item) {
        ContentValues values = new ContentValues();
        values.put("date", item.date);
        values.put("language", item.language);
        values.put("abbreviation", item.abbreviation);
        values.put("version", item.version);
        values.put("book", item.book);
        values.put("book_name", item.bookName);
        values.put("chapter", item.chapter);
        values.put("verse", item.verse);
        values.put("text", item.text);
        // The row id that insert returns is copied into item.id, narrowed to int.
        long id = database.getOpenHelper().getWritableDatabase().insert("bookmarks", SQLiteDatabase.CONFLICT_NONE, values);
        item.id = (int) id;
        return id;
    }

    /**
     * Returns the number of rows deleted.
     */
    public int delete(int id) {
        // Deletes the row with this id; the result is 0 when no bookmark has it.
        return database.getOpenHelper().getWritableDatabase().delete("bookmarks", "id = ?", new Object[]{id});
    }

    private ArrayList<BookmarkItem> query(String sql, Object... args) {
        ArrayList<BookmarkItem> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a lookup throws, and
        // getColumnIndexOrThrow throws if a column is missing from the table.
        try (Cursor cursor = database.query(sql, args)) {
            // The cursor starts before the first row, so an empty result leaves the list empty.
            while (cursor.moveToNext()) {
                BookmarkItem item = new BookmarkItem();
                item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                item.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                item.language = cursor.getString(cursor.getColumnIndexOrThrow("language"));
                item.abbreviation = cursor.getString(cursor.getColumnIndexOrThrow("abbreviation"));
                item.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
                item.book = cursor.getInt(cursor.getColumnIndexOrThrow("book"));
                item.bookName = cursor.getString(cursor.getColumnIndexOrThrow("book_name"));
                item.chapter = cursor.getInt(cursor.getColumnIndexOrThrow("chapter"));
                item.verse = cursor.getInt(cursor.getColumnIndexOrThrow("verse"));
                item.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                list.add(item);
            }
        }
        return list;
    }
}
