/*
 * Supplies the concrete database behind DailyDevotionDatabase. It creates the DAO lazily and
 * configures an open helper whose callback creates, drops, opens and validates the single
 * daily_devotion table at schema version 1. On open, it records the database and starts
 * invalidation tracking before running the registered callbacks. Schema validation builds the
 * expected table description column by column, compares it with what SQLite reports, and on a
 * mismatch returns a message showing both. clearAllTables empties the table in a transaction and
 * then checkpoints and compacts the file.
 */
package com.code.bibleproject.dailydevotion.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.util3.StringUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DailyDevotionDatabase_Impl extends DailyDevotionDatabase {
    /**
     * Declared volatile so that a DAO published by one thread is seen fully constructed by other
     * threads in the double-checked lookup below.
     */
    private volatile DailyDevotionDao _dailyDevotionDao;

    /**
     * The first check skips the lock once the DAO exists. The second check, inside the lock, stops
     * two racing threads from each creating an instance.
     */
    public DailyDevotionDao dailyDevotionDao() {
        if (this._dailyDevotionDao != null) {
            return this._dailyDevotionDao;
        }
        synchronized (this) {
            if (this._dailyDevotionDao == null) {
                this._dailyDevotionDao = new DailyDevotionDao_Impl(this);
            }
        }
        return this._dailyDevotionDao;
    }

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration,
                new androidx.room.RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These statements define the table with PRIMARY KEY(year, month, day) and a
                // room_master_table row holding the identity hash. That hash must equal the first
                // hash string passed to RoomOpenHelper below, or opening is rejected as a schema
                // change.
                StringUtils.addThreeStrings((FrameworkSQLiteDatabase) _db, "CREATE TABLE IF NOT EXISTS `daily_devotion` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse_start` INTEGER NOT NULL, `verse_end` INTEGER NOT NULL, `img_path` TEXT, `is_favorite` INTEGER NOT NULL, `title` TEXT, `devotion` TEXT, `prayer` TEXT, PRIMARY KEY(`year`, `month`, `day`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ede5de3355362eb12905775fc2358968')");
            }

            // Removes the devotion table; IF EXISTS keeps this from failing when the table is
            // already gone.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                ((FrameworkSQLiteDatabase) _db).execSQL("DROP TABLE IF EXISTS `daily_devotion`");
                if(DailyDevotionDatabase_Impl.this.mCallbacks != null) {
                    int _size = DailyDevotionDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DailyDevotionDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Passes first-time creation to each registered callback, in list order.
            public void onCreate(SupportSQLiteDatabase _db) {
                if(DailyDevotionDatabase_Impl.this.mCallbacks != null) {
                    int _size = DailyDevotionDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DailyDevotionDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the opened database on the RoomDatabase and sets up invalidation tracking
                // before any callback receives it.
                DailyDevotionDatabase_Impl.this.mDatabase = _db;
                DailyDevotionDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if(DailyDevotionDatabase_Impl.this.mCallbacks != null) {
                    int _size = DailyDevotionDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        DailyDevotionDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text sync triggers before a migration; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // The first five Column arguments are name, SQL type, not-null flag, position in the
            // primary key (0 when not part of it) and default value. year, month and day carry
            // positions 1, 2 and 3, matching PRIMARY KEY(year, month, day).
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, Column> _columnsDailyDevotion = new HashMap<String, Column>(12);
                _columnsDailyDevotion.put("year", new Column("year", "INTEGER", true, 1, (String) null, 1));
                _columnsDailyDevotion.put("month", new Column("month", "INTEGER", true, 2, (String) null, 1));
                _columnsDailyDevotion.put("day", new Column("day", "INTEGER", true, 3, (String) null, 1));
                _columnsDailyDevotion.put("book", new Column("book", "INTEGER", true, 0, (String) null, 1));
                _columnsDailyDevotion.put("chapter", new Column("chapter", "INTEGER", true, 0, (String) null, 1));
                _columnsDailyDevotion.put("verse_start", new Column("verse_start", "INTEGER", true, 0, (String) null, 1));
                _columnsDailyDevotion.put("verse_end", new Column("verse_end", "INTEGER", true, 0, (String) null, 1));
                _columnsDailyDevotion.put("img_path", new Column("img_path", "TEXT", false, 0, (String) null, 1));
                _columnsDailyDevotion.put("is_favorite", new Column("is_favorite", "INTEGER", true, 0, (String) null, 1));
                _columnsDailyDevotion.put("title", new Column("title", "TEXT", false, 0, (String) null, 1));
                _columnsDailyDevotion.put("devotion", new Column("devotion", "TEXT", false, 0, (String) null, 1));
                // The map, the prayer column and 0 are passed to StringUtils.putAndCreateSet, and
                // its result is used as the expected foreign-key set; the CREATE statement above
                // declares no foreign keys.
                HashSet<ForeignKey> _foreignKeysDailyDevotion = StringUtils.putAndCreateSet(_columnsDailyDevotion, "prayer",
                        new Column("prayer", "TEXT", false, 0, (String) null, 1), 0);
                HashSet<Index> _indicesDailyDevotion = new HashSet<Index>(0);
                TableInfo _infoDailyDevotion = new TableInfo("daily_devotion", _columnsDailyDevotion, _foreignKeysDailyDevotion, _indicesDailyDevotion);
                // Reads the live table's columns, keys and indexes; equals succeeds only when all
                // of these match the expected description.
                TableInfo _existingDailyDevotion = TableInfo.read(_db, "daily_devotion");
                if (_infoDailyDevotion.equals(_existingDailyDevotion)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The mismatch message lists the expected description first and then the one found
                // on disk.
                return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed(
                        "daily_devotion(com.code.bibleproject.dailydevotion.db.DailyDevotionEntity).\n Expected:\n",
                        _infoDailyDevotion, "\n Found:\n", _existingDailyDevotion));
            }
        }, "ede5de3355362eb12905775fc2358968", "a9171b78756f4a0ae38e56355cec3e2f")).build());
        return _helper;
    }

    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only daily_devotion is watched for change
        // notifications.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "daily_devotion");
    }

    /**
     * Deletes every row but keeps the table. The checkpoint and VACUUM run in finally, so they
     * follow even a failed delete.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) _db).execSQL("DELETE FROM `daily_devotion`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            ((FrameworkSQLiteDatabase) _db).query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!((FrameworkSQLiteDatabase) _db).inTransaction()) {
                ((FrameworkSQLiteDatabase) _db).execSQL("VACUUM");
            }
        }
    }
}
