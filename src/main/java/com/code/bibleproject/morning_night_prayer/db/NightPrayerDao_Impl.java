/*
 * Runs the SQL behind NightPrayerDao against the night_prayer table through a shared RoomDatabase.
 * Two adapters, built once in the constructor, bind an entity's nine fields for an INSERT OR
 * IGNORE and for an UPDATE matched on year, month and day. Each read acquires a pooled query, runs
 * it, copies cursor rows into new NightPrayerEntity objects through their setters, and then closes
 * the cursor and releases the query in a finally block. The LiveData read instead hands a Callable
 * to the invalidation tracker, which reruns it when night_prayer changes. Each write runs inside
 * its own transaction on the shared database.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class NightPrayerDao_Impl implements NightPrayerDao {

    /**
     * Every query and transaction in this class goes through this database.
     */
    private final RoomDatabase __db;

    /**
     * Writes the whole row whose year, month and day match the entity.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNightPrayerEntity;

    /**
     * Built once and reused for every insert. It prepares its statement from createQuery.
     */
    private final EntityInsertionAdapter __insertionAdapterOfNightPrayerEntity;

    public NightPrayerDao_Impl(RoomDatabase database) {

        super();
        this.__db = database;

        this.__insertionAdapterOfNightPrayerEntity = new EntityInsertionAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {

                // The adapter calls this Object overload. It casts to NightPrayerEntity and
                // forwards to the typed binder, so passing any other type throws
                // ClassCastException.
                bind(statement, (NightPrayerEntity) entity);

            }

            @Override
            public String createQuery() {

                // Because of OR IGNORE, inserting a row that breaks a constraint leaves the stored
                // data untouched instead of failing.
                return "INSERT OR IGNORE INTO `night_prayer` (`year`,`month`,`day`,`book`,`chapter`,`verse`,`prayer`,`img_path`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?)";

            }

            public void bind(SupportSQLiteStatement statement, NightPrayerEntity nightPrayerEntity) {

                FrameworkSQLiteStatement boundStatement = (FrameworkSQLiteStatement) statement;
                // Placeholders are 1-based and follow the column list: 1 to 3 are the date, 4 to 6
                // are book, chapter and verse, 7 and 8 are the text columns, and 9 is the favorite
                // flag.
                boundStatement.bindLong(1, (long) nightPrayerEntity.getYear());
                boundStatement.bindLong(2, (long) nightPrayerEntity.getMonth());
                boundStatement.bindLong(3, (long) nightPrayerEntity.getDay());
                boundStatement.bindLong(4, (long) nightPrayerEntity.getBook());
                boundStatement.bindLong(5, (long) nightPrayerEntity.getChapter());
                boundStatement.bindLong(6, (long) nightPrayerEntity.getVerse());

                // Nullable text needs an explicit bindNull, because bindString rejects a null
                // value.
                if (nightPrayerEntity.getPrayer() == null) {

                    boundStatement.bindNull(7);

                } else {

                    boundStatement.bindString(7, nightPrayerEntity.getPrayer());

                }

                if (nightPrayerEntity.getImg_path() == null) {

                    boundStatement.bindNull(8);

                } else {

                    boundStatement.bindString(8, nightPrayerEntity.getImg_path());

                }

                boundStatement.bindLong(9, (long) nightPrayerEntity.getIs_favorite());

            }

        };

        this.__updateAdapterOfNightPrayerEntity = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {

                bind(statement, (NightPrayerEntity) entity);

            }

            @Override
            public String createQuery() {

                // OR ABORT makes a constraint conflict abort the statement and throw. The WHERE
                // clause uses the entity's own date, so only rows with that date change, and
                // nothing changes when no row has it.
                return "UPDATE OR ABORT `night_prayer` SET `year` = ?,`month` = ?,`day` = ?,`book` = ?,`chapter` = ?,`verse` = ?,`prayer` = ?,`img_path` = ?,`is_favorite` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";

            }

            public void bind(SupportSQLiteStatement statement, NightPrayerEntity nightPrayerEntity) {

                FrameworkSQLiteStatement boundStatement = (FrameworkSQLiteStatement) statement;
                boundStatement.bindLong(1, (long) nightPrayerEntity.getYear());
                boundStatement.bindLong(2, (long) nightPrayerEntity.getMonth());
                boundStatement.bindLong(3, (long) nightPrayerEntity.getDay());
                boundStatement.bindLong(4, (long) nightPrayerEntity.getBook());
                boundStatement.bindLong(5, (long) nightPrayerEntity.getChapter());
                boundStatement.bindLong(6, (long) nightPrayerEntity.getVerse());

                if (nightPrayerEntity.getPrayer() == null) {

                    boundStatement.bindNull(7);

                } else {

                    boundStatement.bindString(7, nightPrayerEntity.getPrayer());

                }

                if (nightPrayerEntity.getImg_path() == null) {

                    boundStatement.bindNull(8);

                } else {

                    boundStatement.bindString(8, nightPrayerEntity.getImg_path());

                }

                boundStatement.bindLong(9, (long) nightPrayerEntity.getIs_favorite());
                // Positions 10 to 12 fill the WHERE clause with the same date that SET writes, so
                // the key columns are rewritten to the values they already hold.
                boundStatement.bindLong(10, (long) nightPrayerEntity.getYear());
                boundStatement.bindLong(11, (long) nightPrayerEntity.getMonth());
                boundStatement.bindLong(12, (long) nightPrayerEntity.getDay());

            }

        };
    }

    @Override
    public List<NightPrayerEntity> getAllFavoritesNightPrayerEntities() {

        // Zero arguments are bound. acquire hands out a pooled query object that must be released
        // after use.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM night_prayer WHERE is_favorite == 1", 0);
        // Blocking queries are refused while a suspending transaction is in progress.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(statement, null);

        try {

            // Columns are looked up by name once, before the loop. A missing column throws instead
            // of yielding -1.
            int yearColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int dayColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int bookColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            int prayerColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            int img_pathColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            int is_favoriteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            // The list is sized to the row count to avoid regrowth. An empty result gives an empty
            // list, never null.
            ArrayList<NightPrayerEntity> nightPrayerEntities = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                NightPrayerEntity nightPrayerEntity = new NightPrayerEntity();
                nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));
                nightPrayerEntities.add(nightPrayerEntity);

            }

            return nightPrayerEntities;

        } finally {

            // The cursor is closed and the query returned to the pool even when mapping throws.
            cursor.close();
            statement.release();

        }

    }

    @Override
    public List<NightPrayerEntity> getAllNightPrayerEntities() {

        // Uses the same mapping as the favorites query but without the filter. Rows come back in
        // whatever order SQLite returns them.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM night_prayer", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(statement, null);

        try {

            int yearColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int dayColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int bookColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            int prayerColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            int img_pathColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            int is_favoriteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            ArrayList<NightPrayerEntity> nightPrayerEntities = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {

                NightPrayerEntity nightPrayerEntity = new NightPrayerEntity();
                nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));
                nightPrayerEntities.add(nightPrayerEntity);

            }

            return nightPrayerEntities;

        } finally {

            cursor.close();
            statement.release();

        }

    }

    @Override
    public NightPrayerEntity getNightPrayerEntity(int year, int month, int day) {

        // Three placeholders are bound to year, month and day, in that order.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM night_prayer WHERE year=? AND month=? AND day=?", 3);
        statement.bindLong(1, year);
        statement.bindLong(2, month);
        statement.bindLong(3, day);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase database = this.__db;
        Cursor cursor = database.query(statement, null);

        try {

            int yearColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int monthColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int dayColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
            int bookColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
            int chapterColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
            int verseColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
            int prayerColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
            int img_pathColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
            int is_favoriteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            NightPrayerEntity nightPrayerEntity = null;

            // Only the first row is mapped. With no match, the method returns null.
            if (cursor.moveToFirst()) {

                nightPrayerEntity = new NightPrayerEntity();
                nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));

            }

            return nightPrayerEntity;

        } finally {

            cursor.close();
            statement.release();

        }

    }

    @Override
    public LiveData getNightPrayerEntityLiveData(int year, int month, int day) {

        // The query is bound now but run later, each time the LiveData is active and the tracker
        // reports a change to night_prayer.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM night_prayer WHERE year=? AND month=? AND day=?", 3);
        statement.bindLong(1, year);
        statement.bindLong(2, month);
        statement.bindLong(3, day);

        // createLiveData runs the Callable on Room's query executor and reruns it after each
        // invalidation of the listed table.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"night_prayer"}, new Callable<NightPrayerEntity>() {

            @Override
            public void finalize() {

                // The pooled query is released only when this Callable is finalized, because every
                // refresh reuses the same bound statement.
                statement.release();

            }

            @Override
            public NightPrayerEntity call() throws Exception {

                // Unlike the direct reads, only the cursor is closed in finally. The statement has
                // to stay usable for the next refresh.
                Cursor cursor = NightPrayerDao_Impl.this.__db.query(statement, null);

                try {

                    int yearColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int monthColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "month");
                    int dayColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                    int bookColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book");
                    int chapterColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "chapter");
                    int verseColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "verse");
                    int prayerColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prayer");
                    int img_pathColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path");
                    int is_favoriteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
                    NightPrayerEntity nightPrayerEntity = null;

                    if (cursor.moveToFirst()) {

                        nightPrayerEntity = new NightPrayerEntity();
                        nightPrayerEntity.setYear(cursor.getInt(yearColumnIndex));
                        nightPrayerEntity.setMonth(cursor.getInt(monthColumnIndex));
                        nightPrayerEntity.setDay(cursor.getInt(dayColumnIndex));
                        nightPrayerEntity.setBook(cursor.getInt(bookColumnIndex));
                        nightPrayerEntity.setChapter(cursor.getInt(chapterColumnIndex));
                        nightPrayerEntity.setVerse(cursor.getInt(verseColumnIndex));
                        nightPrayerEntity.setPrayer(cursor.getString(prayerColumnIndex));
                        nightPrayerEntity.setImg_path(cursor.getString(img_pathColumnIndex));
                        nightPrayerEntity.setIs_favorite(cursor.getInt(is_favoriteColumnIndex));

                    }

                    // Emits null when the date has no row.
                    return nightPrayerEntity;

                } finally {

                    cursor.close();

                }

            }

        });

    }

    @Override
    public long insertNightPrayerEntity(NightPrayerEntity nightPrayerEntity) {

        long insertedRowId;
        // The insert runs in its own transaction. If it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {

            // Returns the new row's id, or -1 when no row was inserted because OR IGNORE skipped
            // it.
            insertedRowId = this.__insertionAdapterOfNightPrayerEntity.insertAndReturnId(nightPrayerEntity);
            this.__db.setTransactionSuccessful();

        } finally {

            this.__db.endTransaction();

        }

        return insertedRowId;

    }

    @Override
    public void updateNightPrayerEntity(NightPrayerEntity nightPrayerEntity) {

        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {

            // handle binds the entity and runs the UPDATE. The count of rows changed that it
            // returns is discarded, so updating a date with no row does nothing and reports
            // nothing.
            this.__updateAdapterOfNightPrayerEntity.handle(nightPrayerEntity);
            this.__db.setTransactionSuccessful();

        } finally {

            this.__db.endTransaction();

        }

    }

}
