/*
 * Implements the morning-prayer DAO on a RoomDatabase with written-out SQL. Two statement
 * adapters, built once in the constructor, bind the nine fields of a MorningPrayerEntity in column
 * order for inserts and updates, and the write methods wrap them in a transaction. Read methods
 * acquire a pooled RoomSQLiteQuery, bind the date, map each cursor row into a new entity by column
 * name, then close the cursor and release the statement. The LiveData lookup instead keeps its
 * statement for repeated runs and releases it in finalize.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class MorningPrayerDao_Impl implements MorningPrayerDao {
    /**
     * Shared by every method, which use its transactions, queries and invalidation tracker
     * directly.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfMorningPrayerEntity;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfMorningPrayerEntity;

    public MorningPrayerDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Both adapters are created once per DAO and bound again for each entity passed to them.
        this.__insertionAdapterOfMorningPrayerEntity = new EntityInsertionAdapter<MorningPrayerEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips, without error, a row that breaks a table constraint;
                // insertAndReturnId then yields -1 instead of a row id.
                return "INSERT OR IGNORE INTO `morning_prayer` (`year`,`month`,`day`,`book`,`chapter`,`verse`,`prayer`,`img_path`,`is_favorite`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MorningPrayerEntity entity) {
                // The adapter receives a SupportSQLiteStatement, and anything other than FrameworkSQLiteStatement
                // fails here with ClassCastException.
                FrameworkSQLiteStatement statementImpl = (FrameworkSQLiteStatement) statement;
                // Each int getter is widened to long for bindLong. Placeholders 1 to 9 follow the
                // column list in the query, so reordering either side would store values in the
                // wrong columns.
                long _tmp = entity.getYear();
                statementImpl.bindLong(1, _tmp);
                long _tmp_1 = entity.getMonth();
                statementImpl.bindLong(2, _tmp_1);
                long _tmp_2 = entity.getDay();
                statementImpl.bindLong(3, _tmp_2);
                long _tmp_3 = entity.getBook();
                statementImpl.bindLong(4, _tmp_3);
                long _tmp_4 = entity.getChapter();
                statementImpl.bindLong(5, _tmp_4);
                long _tmp_5 = entity.getVerse();
                statementImpl.bindLong(6, _tmp_5);
                // bindString does not accept null, so a missing prayer text is bound as SQL NULL
                // instead.
                if (entity.getPrayer() == null) {
                    statementImpl.bindNull(7);
                } else {
                    statementImpl.bindString(7, entity.getPrayer());
                }
                if (entity.getImg_path() == null) {
                    statementImpl.bindNull(8);
                } else {
                    statementImpl.bindString(8, entity.getImg_path());
                }
                long _tmp_6 = entity.getIs_favorite();
                statementImpl.bindLong(9, _tmp_6);
            }
        };
        // Binds twelve values: the nine new column values, then the date used to find the row.
        this.__updateAdapterOfMorningPrayerEntity = new EntityDeletionOrUpdateAdapter<MorningPrayerEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops this statement on a constraint violation. The exception reaches
                // updateMorningPrayerEntity, whose transaction then ends without being marked
                // successful.
                return "UPDATE OR ABORT `morning_prayer` SET `year` = ?,`month` = ?,`day` = ?,`book` = ?,`chapter` = ?,`verse` = ?,`prayer` = ?,`img_path` = ?,`is_favorite` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MorningPrayerEntity entity) {
                FrameworkSQLiteStatement statementImpl = (FrameworkSQLiteStatement) statement;
                long _tmp = entity.getYear();
                statementImpl.bindLong(1, _tmp);
                long _tmp_1 = entity.getMonth();
                statementImpl.bindLong(2, _tmp_1);
                long _tmp_2 = entity.getDay();
                statementImpl.bindLong(3, _tmp_2);
                long _tmp_3 = entity.getBook();
                statementImpl.bindLong(4, _tmp_3);
                long _tmp_4 = entity.getChapter();
                statementImpl.bindLong(5, _tmp_4);
                long _tmp_5 = entity.getVerse();
                statementImpl.bindLong(6, _tmp_5);
                if (entity.getPrayer() == null) {
                    statementImpl.bindNull(7);
                } else {
                    statementImpl.bindString(7, entity.getPrayer());
                }
                if (entity.getImg_path() == null) {
                    statementImpl.bindNull(8);
                } else {
                    statementImpl.bindString(8, entity.getImg_path());
                }
                long _tmp_6 = entity.getIs_favorite();
                statementImpl.bindLong(9, _tmp_6);
                // Placeholders 10 to 12 form the WHERE clause and take the same date that 1 to 3
                // write, so a row is found by its date and its date cannot be changed through this
                // method. An entity whose date has no row updates nothing and raises no error.
                statementImpl.bindLong(10, entity.getYear());
                statementImpl.bindLong(11, entity.getMonth());
                statementImpl.bindLong(12, entity.getDay());
            }
        };
    }

    @Override
    public long insertMorningPrayerEntity(MorningPrayerEntity entity) {
        // Room's check runs before the transaction opens, so a call made in the wrong context
        // fails before any write.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        long _result;
        try {
            _result = this.__insertionAdapterOfMorningPrayerEntity.insertAndReturnId(entity);
            // Marked successful only after the insert returns; if the insert throws,
            // endTransaction in finally rolls it back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _result;
    }

    public void updateMorningPrayerEntity(MorningPrayerEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // handle returns the number of changed rows, which is discarded here, so callers
            // cannot tell whether a row matched.
            this.__updateAdapterOfMorningPrayerEntity.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public MorningPrayerEntity getMorningPrayerEntity(int year, int month, int day) {
        // The second argument is the number of placeholders: three, for year, month and day.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM morning_prayer WHERE year=? AND month=? AND day=?", 3);
        _statement.bindLong(1, year);
        _statement.bindLong(2, month);
        _statement.bindLong(3, day);
        this.__db.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread; the null argument means no cancellation
        // signal.
        Cursor _cursor = this.__db.query(_statement, null);

        MorningPrayerEntity _result;
        try {
            // Columns are looked up by name, so the mapping survives a change in column order but
            // throws if the table lacks any of these nine columns.
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
            int _cursorIndexOfPrayer = CursorUtil.getColumnIndexOrThrow(_cursor, "prayer");
            int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // Only the first row is read: if several rows share a date the rest are ignored, and
            // if no row matches the result is null.
            if (_cursor.moveToFirst()) {
                _result = new MorningPrayerEntity();

                _result.setYear(_cursor.getInt(_cursorIndexOfYear));
                _result.setMonth(_cursor.getInt(_cursorIndexOfMonth));
                _result.setDay(_cursor.getInt(_cursorIndexOfDay));
                _result.setBook(_cursor.getInt(_cursorIndexOfBook));
                _result.setChapter(_cursor.getInt(_cursorIndexOfChapter));
                _result.setVerse(_cursor.getInt(_cursorIndexOfVerse));
                _result.setPrayer(_cursor.getString(_cursorIndexOfPrayer));
                _result.setImg_path(_cursor.getString(_cursorIndexOfImgPath));
                _result.setIs_favorite(_cursor.getInt(_cursorIndexOfIsFavorite));
            } else {
                _result = null;
            }
        } finally {
            // Release returns the statement to Room's pool, so it must not be used after this
            // point; the cursor reading from it is closed first.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    public LiveData<MorningPrayerEntity> getMorningPrayerEntityLiveData(int year, int month, int day) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM morning_prayer WHERE year=? AND month=? AND day=?", 3);
        _statement.bindLong(1, year);
        _statement.bindLong(2, month);
        _statement.bindLong(3, day);
        // Room reruns the callable whenever the morning_prayer table is invalidated and posts the
        // new result, so observers see later inserts and updates without querying again.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"morning_prayer"}, new Callable<MorningPrayerEntity>() {
            @Override
            public void finalize() {
                // The statement is kept across reruns and released only when the callable is
                // finalized, which is why call never releases it.
                _statement.release();
            }

            public MorningPrayerEntity call() throws Exception {
                Cursor _cursor = __db.query(_statement, null);

                MorningPrayerEntity _result;
                try {
                    int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
                    int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
                    int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
                    int _cursorIndexOfPrayer = CursorUtil.getColumnIndexOrThrow(_cursor, "prayer");
                    int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
                    int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    if (_cursor.moveToFirst()) {
                        _result = new MorningPrayerEntity();

                        _result.setYear(_cursor.getInt(_cursorIndexOfYear));
                        _result.setMonth(_cursor.getInt(_cursorIndexOfMonth));
                        _result.setDay(_cursor.getInt(_cursorIndexOfDay));
                        _result.setBook(_cursor.getInt(_cursorIndexOfBook));
                        _result.setChapter(_cursor.getInt(_cursorIndexOfChapter));
                        _result.setVerse(_cursor.getInt(_cursorIndexOfVerse));
                        _result.setPrayer(_cursor.getString(_cursorIndexOfPrayer));
                        _result.setImg_path(_cursor.getString(_cursorIndexOfImgPath));
                        _result.setIs_favorite(_cursor.getInt(_cursorIndexOfIsFavorite));
                    } else {
                        // A missing row reaches observers as a null value.
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }
        });
    }

    public List<MorningPrayerEntity> getAllMorningPrayerEntities() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM morning_prayer", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);

        List<MorningPrayerEntity> _result;
        try {
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
            int _cursorIndexOfPrayer = CursorUtil.getColumnIndexOrThrow(_cursor, "prayer");
            int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // Sized from the row count so the list does not grow; an empty table gives an empty
            // list, never null.
            _result = new ArrayList<>(_cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first.
            while (_cursor.moveToNext()) {
                MorningPrayerEntity _item = new MorningPrayerEntity();

                _item.setYear(_cursor.getInt(_cursorIndexOfYear));
                _item.setMonth(_cursor.getInt(_cursorIndexOfMonth));
                _item.setDay(_cursor.getInt(_cursorIndexOfDay));
                _item.setBook(_cursor.getInt(_cursorIndexOfBook));
                _item.setChapter(_cursor.getInt(_cursorIndexOfChapter));
                _item.setVerse(_cursor.getInt(_cursorIndexOfVerse));
                _item.setPrayer(_cursor.getString(_cursorIndexOfPrayer));
                _item.setImg_path(_cursor.getString(_cursorIndexOfImgPath));
                _item.setIs_favorite(_cursor.getInt(_cursorIndexOfIsFavorite));

                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    public List<MorningPrayerEntity> getAllFavoritesMorningPrayerEntities() {
        // Matches only an is_favorite of exactly 1; any other nonzero value is not treated as a
        // favorite.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM morning_prayer WHERE is_favorite == 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = this.__db.query(_statement, null);

        List<MorningPrayerEntity> _result;
        try {
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
            int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            int _cursorIndexOfBook = CursorUtil.getColumnIndexOrThrow(_cursor, "book");
            int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
            int _cursorIndexOfVerse = CursorUtil.getColumnIndexOrThrow(_cursor, "verse");
            int _cursorIndexOfPrayer = CursorUtil.getColumnIndexOrThrow(_cursor, "prayer");
            int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "img_path");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            // An empty result gives an empty list, so callers can iterate without a null check.
            _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                MorningPrayerEntity _item = new MorningPrayerEntity();

                _item.setYear(_cursor.getInt(_cursorIndexOfYear));
                _item.setMonth(_cursor.getInt(_cursorIndexOfMonth));
                _item.setDay(_cursor.getInt(_cursorIndexOfDay));
                _item.setBook(_cursor.getInt(_cursorIndexOfBook));
                _item.setChapter(_cursor.getInt(_cursorIndexOfChapter));
                _item.setVerse(_cursor.getInt(_cursorIndexOfVerse));
                _item.setPrayer(_cursor.getString(_cursorIndexOfPrayer));
                _item.setImg_path(_cursor.getString(_cursorIndexOfImgPath));
                _item.setIs_favorite(_cursor.getInt(_cursorIndexOfIsFavorite));

                _result.add(_item);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
