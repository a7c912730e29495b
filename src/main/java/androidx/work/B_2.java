/*
 * Wraps one of the app's Room databases and picks its insert and update adapters from the
 * generated class name. Each date lookup binds year, month and day into a pooled RoomSQLiteQuery
 * and reads only the first matching row. The cursor is always closed and the query released in
 * finally, even on an early null return.
 */
package androidx.work;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.ads.applovin.EntityUpdateAdapter;
import app.db.callbacks.SearchHistoryInserter;
import app.freeprayer.PrayerDayRecord;
import dao.FavoriteInsertAdapter;
import models.ProgressInsertAdapter;
import progress.DailyProgress;

/**
 * The app's DAO object shared by the small Room databases (not WorkManager code): c is the
 * database, d its insertion adapter and f its update adapter. t reads a daily_comm row, x a
 * free_pray row.
 */
public final class B_2 {
    public final RoomDatabase c;
    public final Object d;
    public final Object f;

    public B_2(RoomDatabase database) {
        c = database;
        // the generated database classes are told apart by name
        switch (database.getClass().getSimpleName()) {
            case "DailyCommDatabase_Impl":
                d = new ProgressInsertAdapter(database);
                f = new EntityUpdateAdapter(database, 2);
                break;
            case "FavoriteDatabase_Impl":
                d = new FavoriteInsertAdapter(database);
                f = new EntityUpdateAdapter(database, 3);
                break;
            case "FreePrayDatabase_Impl":
                d = new SearchHistoryInserter(database, 1);
                f = new EntityUpdateAdapter(database, 4);
                break;
            case "SearchesDatabase_Impl":
                d = new SearchHistoryInserter(database, 0);
                f = null;
                break;
            default:
                d = null;
                f = null;
                break;
        }
    }

    /**
     * The daily_comm row of that date, or null.
     */
    public DailyProgress t(int year, int month, int day) {
        // The argument 3 is the number of bind slots; bind indexes start at 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM daily_comm WHERE year=? AND month=? AND day=?", 3);
        query.bindLong(1, year);
        query.bindLong(2, month);
        query.bindLong(3, day);
        // Room throws here if the call is made inside a suspending transaction.
        c.assertNotSuspendingTransaction();
        Cursor cursor = c.query(query, null);
        try {
            // No row for the date gives null; if several rows share the date, only the first is
            // read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws if a column is missing, so a schema change surfaces
            // here rather than as silent zeros.
            DailyProgress progress = new DailyProgress(
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "year")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "month")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "day")));
            progress.morningPrayerState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "morningPrayerState"));
            progress.nightPrayerState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "nightPrayerState"));
            progress.dailyDevotionState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "dailyDevotionState"));
            progress.bibleReadingState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "bibleReadingState"));
            progress.quizState = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizState"));
            return progress;
        } finally {
            // The release returns the query to Room's shared pool; skipping it would leak pool
            // entries.
            cursor.close();
            query.release();
        }
    }

    /**
     * The free_pray row of that date, or null.
     */
    public PrayerDayRecord x(int year, int month, int day) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM free_pray WHERE year=? AND month=? AND day=?", 3);
        query.bindLong(1, year);
        query.bindLong(2, month);
        query.bindLong(3, day);
        c.assertNotSuspendingTransaction();
        Cursor cursor = c.query(query, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The date comes from the arguments, not the row, and only freePrayState is read, into
            // count.
            PrayerDayRecord record = new PrayerDayRecord(year, month, day);
            record.count = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "freePrayState"));
            return record;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
