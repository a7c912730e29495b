/*
 * Records which chapters have been read, per Bible version, in a Room database that every instance
 * of the class shares. The constructor builds that database once and must run before any other
 * method, since insert, count and getRecords use ReadCompleteDatabase.instance directly. insert
 * writes through the raw writable database, while count and getRecords run SQL queries over the
 * same table. The count aliases and the getRecords alias add no logic of their own.
 */
package reading;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import app.db.dao.AnimationListener;

import com.code.bibleproject.read_complete_db.ReadCompleteDatabase;

import progress.ReadingRecord;

import java.util.ArrayList;

/**
 * The chapters marked as read (table read_complete of read_complete.db), per Bible version.
 */
public class ProgressDao {
    public final AnimationListener readCompleteDao;

    public ProgressDao(Context context) {
        // The lock on the database class keeps two constructors on different threads from each
        // building a database. The application context keeps the instance from holding on to an
        // activity, and allowMainThreadQueries lets the queries below run on the UI thread.
        synchronized (ReadCompleteDatabase.class) {
            if (ReadCompleteDatabase.instance == null) {
                ReadCompleteDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), ReadCompleteDatabase.class, "read_complete.db")
                        .allowMainThreadQueries().build();
            }
        }
        readCompleteDao = ReadCompleteDatabase.instance.getReadCompleteDao();
    }

    public long insert(ReadingRecord record) {
        ContentValues values = new ContentValues();
        values.put("version", record.version);
        values.put("book", record.book);
        values.put("chapter", record.chapter);
        values.put("date", record.date);
        // The raw insert goes around the Room DAO. Its returned row id is copied into the record,
        // so the caller's object carries its new id.
        long id = ReadCompleteDatabase.instance.getOpenHelper().getWritableDatabase().insert("read_complete", SQLiteDatabase.CONFLICT_NONE, values);
        record.id = (int) id;
        return id;
    }

    /**
     * The number of records of this version, book and chapter.
     */
    public int count(int version, int book, int chapter) {
        try (Cursor cursor = ReadCompleteDatabase.instance.query(
                "SELECT COUNT(*) FROM read_complete WHERE version = ? AND book = ? AND chapter = ?",
                new Object[]{version, book, chapter})) {
            // COUNT(*) returns one row, so the 0 branch only guards an empty cursor. For example,
            // two rows of version 3, book 1, chapter 5 give 2.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public int countRecords(int version, int book, int chapter) {
        return count(version, book, chapter);
    }

    public int getReadCount(int version, int book, int chapter) {
        return count(version, book, chapter);
    }

    /**
     * Every record of version, newest first.
     */
    public ArrayList<ReadingRecord> getRecords(int version) {
        ArrayList<ReadingRecord> records = new ArrayList<>();
        try (Cursor cursor = ReadCompleteDatabase.instance.query(
                "SELECT * FROM read_complete WHERE version = ? ORDER BY id DESC", new Object[]{version})) {
            while (cursor.moveToNext()) {
                ReadingRecord record = new ReadingRecord();
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A missing column throws. No match gives an empty list, not null.
                record.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                record.version = cursor.getInt(cursor.getColumnIndexOrThrow("version"));
                record.book = cursor.getInt(cursor.getColumnIndexOrThrow("book"));
                record.chapter = cursor.getInt(cursor.getColumnIndexOrThrow("chapter"));
                record.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                records.add(record);
            }
        }
        return records;
    }

    public ArrayList<ReadingRecord> getReadCompleteList(int version) {
        return getRecords(version);
    }
}
