/*
 * Implements the devotion DAO on a Room database. Reads copy every column of the daily_devotion
 * table into a fresh DailyDevotionEntity. Writes go through two prepared-statement adapters that
 * the constructor builds once. The three read methods share one pattern: acquire a pooled query,
 * run it, find column indexes by name, copy rows out, then close the cursor and release the query
 * in a finally block. Insert and update each run in their own transaction and commit only when the
 * adapter call returns without throwing. Rows are identified by the composite key year, month and
 * day, so a date lookup matches at most one row.
 */
package com.code.bibleproject.dailydevotion.db;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;


public final class DailyDevotionDao_Impl implements DailyDevotionDao {
    /**
     * Shared database used to run the queries and transactions and to build the adapters'
     * statements.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR IGNORE statement, so inserting a year, month and day that already exist
     * skips the row instead of raising a constraint error.
     */
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Its SET clause writes all twelve columns, and its WHERE clause picks the row by the entity's
     * own key.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public DailyDevotionDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DailyDevotionEntity>(database) {
            public String createQuery() {
                // The twelve placeholders follow this column order, and bind() below must fill
                // positions 1 to 12 in the same order.
                return "INSERT OR IGNORE INTO `" + "daily_devotion" + "` (" + "`" + "year" + "`,`" + "month" + "`,`" + "day" + "`,`" + "book" + "`,`" + "chapter" + "`,`" + "verse_start" + "`,`" + "verse_end" + "`,`" + "img_path" + "`,`" + "is_favorite" + "`,`" + "title" + "`,`" + "devotion" + "`,`" + "prayer" + "`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 7 and 9 are int fields widened to long. The four String fields bind
            // SQL NULL when they are null, because Android's bindString rejects null.
            public void bind(SupportSQLiteStatement stmt, DailyDevotionEntity value) {
                stmt.bindLong(1, (long) value.year);
                stmt.bindLong(2, (long) value.month);
                stmt.bindLong(3, (long) value.day);
                stmt.bindLong(4, (long) value.book);
                stmt.bindLong(5, (long) value.chapter);
                stmt.bindLong(6, (long) value.verse_start);
                stmt.bindLong(7, (long) value.verse_end);
                if (value.img_path == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.img_path);
                }
                stmt.bindLong(9, (long) value.is_favorite);
                if (value.title == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.title);
                }
                if (value.devotion == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.devotion);
                }
                if (value.prayer == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.prayer);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DailyDevotionEntity>(database) {
            public String createQuery() {
                // UPDATE OR ABORT aborts the statement on a constraint violation. The key columns
                // are SET to the same values used in WHERE, so this path never changes a row's
                // key. If no row has that key, nothing matches and no error is raised.
                return "UPDATE OR ABORT `" + "daily_devotion" + "` SET `" + "year" + "` = ?,`" + "month" + "` = ?,`" + "day" + "` = ?,`" + "book" + "` = ?,`" + "chapter" + "` = ?,`" + "verse_start" + "` = ?,`" + "verse_end" + "` = ?,`" + "img_path" + "` = ?,`" + "is_favorite" + "` = ?,`" + "title" + "` = ?,`" + "devotion" + "` = ?,`" + "prayer" + "` = ? WHERE `" + "year" + "` = ? AND `" + "month" + "` = ? AND `" + "day" + "` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, DailyDevotionEntity value) {
                stmt.bindLong(1, (long) value.year);
                stmt.bindLong(2, (long) value.month);
                stmt.bindLong(3, (long) value.day);
                stmt.bindLong(4, (long) value.book);
                stmt.bindLong(5, (long) value.chapter);
                stmt.bindLong(6, (long) value.verse_start);
                stmt.bindLong(7, (long) value.verse_end);
                if (value.img_path == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.img_path);
                }
                stmt.bindLong(9, (long) value.is_favorite);
                if (value.title == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.title);
                }
                if (value.devotion == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.devotion);
                }
                if (value.prayer == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.prayer);
                }
                // Repeats the key for the WHERE clause; for example, the entity's year is bound at
                // position 1 for SET and again at position 13 for WHERE.
                stmt.bindLong(13, (long) value.year);
                stmt.bindLong(14, (long) value.month);
                stmt.bindLong(15, (long) value.day);
            }
        };
    }

    /**
     * Returns only rows whose is_favorite is exactly 1, so any other value is left out. An empty
     * result gives an empty list, never null.
     */
    public List<DailyDevotionEntity> getAllFavoritesMorningPrayerEntities() {
        Cursor cursor;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM daily_devotion WHERE is_favorite == 1", 0);
        // Room's guard against running a blocking query inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // With a null cancellation signal, the query cannot be cancelled once it starts.
        cursor = this.database.query(acquire, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws rather
            // than reading the wrong slot.
            int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int month = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int day = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int book = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapter = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verse_start = CursorUtil.getColumnIndexOrThrow(cursor, "verse_start");
            int verse_end = CursorUtil.getColumnIndexOrThrow(cursor, "verse_end");
            int img_path = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            int is_favorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int devotion = CursorUtil.getColumnIndexOrThrow(cursor, "devotion");
            int prayer = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            // Capacity comes from the row count, so the list does not have to grow while it fills.
            List<DailyDevotionEntity> _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DailyDevotionEntity _item = new DailyDevotionEntity();
                _item.year = cursor.getInt(year);
                _item.month = cursor.getInt(month);
                _item.day = cursor.getInt(day);
                _item.book = cursor.getInt(book);
                _item.chapter = cursor.getInt(chapter);
                _item.verse_start = cursor.getInt(verse_start);
                _item.verse_end = cursor.getInt(verse_end);
                // getString returns null for a NULL text column, which mirrors the NULLs the
                // adapters bind for null strings.
                _item.img_path = cursor.getString(img_path);
                _item.is_favorite = cursor.getInt(is_favorite);
                _item.title = cursor.getString(title);
                _item.devotion = cursor.getString(devotion);
                _item.prayer = cursor.getString(prayer);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Same column mapping as the favourites query but with no WHERE or ORDER BY, so it returns
     * every stored row in whatever order SQLite yields.
     */
    public List<DailyDevotionEntity> getAllMorningPrayerEntities() {
        Cursor cursor;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM daily_devotion", 0);
        this.database.assertNotSuspendingTransaction();
        cursor = this.database.query(acquire, null);
        try {
            int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int month = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int day = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int book = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapter = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verse_start = CursorUtil.getColumnIndexOrThrow(cursor, "verse_start");
            int verse_end = CursorUtil.getColumnIndexOrThrow(cursor, "verse_end");
            int img_path = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            int is_favorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int devotion = CursorUtil.getColumnIndexOrThrow(cursor, "devotion");
            int prayer = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            List<DailyDevotionEntity> _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DailyDevotionEntity _item = new DailyDevotionEntity();
                _item.year = cursor.getInt(year);
                _item.month = cursor.getInt(month);
                _item.day = cursor.getInt(day);
                _item.book = cursor.getInt(book);
                _item.chapter = cursor.getInt(chapter);
                _item.verse_start = cursor.getInt(verse_start);
                _item.verse_end = cursor.getInt(verse_end);
                _item.img_path = cursor.getString(img_path);
                _item.is_favorite = cursor.getInt(is_favorite);
                _item.title = cursor.getString(title);
                _item.devotion = cursor.getString(devotion);
                _item.prayer = cursor.getString(prayer);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    public DailyDevotionEntity getDailyDevotionEntity(int year, int month, int day) {
        DailyDevotionEntity _result;
        Cursor cursor;
        // Three placeholders, bound from position 1 in year, month, day order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM daily_devotion WHERE year=? AND month=? AND day=?", 3);
        _statement.bindLong(1, (long) year);
        _statement.bindLong(2, (long) month);
        _statement.bindLong(3, (long) day);
        this.database.assertNotSuspendingTransaction();
        cursor = this.database.query(_statement, null);
        try {
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int _cursorIndexOfVerseStart = CursorUtil.getColumnIndexOrThrow(cursor, "verse_start");
            int _cursorIndexOfVerseEnd = CursorUtil.getColumnIndexOrThrow(cursor, "verse_end");
            int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int _cursorIndexOfDevotion = CursorUtil.getColumnIndexOrThrow(cursor, "devotion");
            int _cursorIndexOfPrayer = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            // moveToFirst is false when no row has this key, and the method then returns null. The
            // composite primary key means there can be no second row to read.
            if (cursor.moveToFirst()) {
                _result = new DailyDevotionEntity();
                _result.year = cursor.getInt(_cursorIndexOfYear);
                _result.month = cursor.getInt(_cursorIndexOfMonth);
                _result.day = cursor.getInt(_cursorIndexOfDay);
                _result.book = cursor.getInt(_cursorIndexOfBook);
                _result.chapter = cursor.getInt(_cursorIndexOfChapter);
                _result.verse_start = cursor.getInt(_cursorIndexOfVerseStart);
                _result.verse_end = cursor.getInt(_cursorIndexOfVerseEnd);
                _result.img_path = cursor.getString(_cursorIndexOfImgPath);
                _result.is_favorite = cursor.getInt(_cursorIndexOfIsFavorite);
                _result.title = cursor.getString(_cursorIndexOfTitle);
                _result.devotion = cursor.getString(_cursorIndexOfDevotion);
                _result.prayer = cursor.getString(_cursorIndexOfPrayer);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the new row id, or -1 when OR IGNORE skipped a duplicate key. If the insert throws
     * before setTransactionSuccessful, endTransaction in the finally block rolls back.
     */
    public long insertDailyDevotionEntity(DailyDevotionEntity value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result = this.insertionAdapter.insertAndReturnId(value);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The count of affected rows from handle is discarded, so this method reports nothing about
     * whether a row matched.
     */
    public void updateDailyDevotionEntity(DailyDevotionEntity value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(value);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
