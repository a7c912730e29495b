/*
 * Implements the Room database for the morning_prayer table: it builds the open helper that
 * creates, validates and drops that table, sets up an invalidation tracker that watches it, clears
 * all rows on demand, and hands out one lazily created DAO. createOpenHelper wraps a
 * RoomOpenHelper delegate declaring schema version 1, and Room invokes that delegate's callbacks
 * while the file is opened. onOpen stores the database in mDatabase and initialises the tracker
 * before any registered callback sees the connection. The identity hash written by createAllTables
 * matches the first hash passed to RoomOpenHelper, which is how Room recognises the schema on
 * later opens.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.room.DatabaseConfiguration;
import app.util3.StringUtils;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;




import java.util.HashMap;
import java.util.HashSet;



public final class MorningPrayerDatabase_Impl extends MorningPrayerDatabase {

    /**
     * Cached DAO. It is volatile so that the unsynchronized null check in morningPrayerDao sees a
     * fully built instance published by another thread.
     */
    private volatile MorningPrayerDao _morningPrayerDao;

    @Override
    public void clearAllTables() {

        // Deleting rows blocks on disk I/O, so a call from the main thread fails here before any
        // work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {

            // The delete runs in a transaction so either every row goes or none does. If execSQL
            // throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
            // back.
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) writableDatabase).execSQL("DELETE FROM `morning_prayer`");
            super.setTransactionSuccessful();

        } finally {

            super.endTransaction();

            FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) writableDatabase;
            // This runs after endTransaction whether the delete succeeded or not. The checkpoint
            // folds the write-ahead log into the main file, and its cursor is closed at once
            // because only the side effect matters.
            database.query("PRAGMA wal_checkpoint(FULL)").close();

            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection, for example when clearAllTables was called from
            // within another transaction.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }

        }

    }

    @Override
    public InvalidationTracker createInvalidationTracker() {

        // There are no FTS shadow tables and no views, so both maps are empty and morning_prayer
        // is the only table tracked.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "morning_prayer");

    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {

        // The two strings after the delegate are the identity hash and a legacy hash, which Room
        // compares with the value stored in room_master_table when the file is opened.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {


            @Override
            public void createAllTables(SupportSQLiteDatabase database) {

                // The database and three statements are passed: the table definition, whose
                // composite primary key (year, month, day) allows one row per calendar day, the
                // master table, and the row with id 42 that records the identity hash.
                StringUtils.addThreeStrings((FrameworkSQLiteDatabase) database, "CREATE TABLE IF NOT EXISTS `morning_prayer` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `prayer` TEXT, `img_path` TEXT, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))"
                , "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                , "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f29090dfcc146ebedf32f62ca9586d71')");

            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {

                ((FrameworkSQLiteDatabase) database).execSQL("DROP TABLE IF EXISTS `morning_prayer`");
                // mCallbacks is null when no callbacks were registered on the builder, so each
                // loop over it is guarded.
                if (MorningPrayerDatabase_Impl.this.mCallbacks != null) {

                    int callbackSize = MorningPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int index1 = 0; index1 < callbackSize; index1++) {

                        RoomDatabase.Callback databaseCallback = MorningPrayerDatabase_Impl.this.mCallbacks.get(index1);
                        databaseCallback.getClass();

                    }

                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {

                // Gives registered callbacks a chance to run once the tables have been created for
                // the first time.
                if (MorningPrayerDatabase_Impl.this.mCallbacks != null) {

                    int callbackSize = MorningPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int index1 = 0; index1 < callbackSize; index1++) {

                        MorningPrayerDatabase_Impl.this.mCallbacks.get(index1).onCreate(database);

                    }

                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {

                // mDatabase must be set and the tracker initialised before the user onOpen
                // callbacks run, so those callbacks can already query through this database.
                MorningPrayerDatabase_Impl.this.mDatabase = database;
                MorningPrayerDatabase_Impl.this.internalInitInvalidationTracker(database);

                if (MorningPrayerDatabase_Impl.this.mCallbacks != null) {

                    int callbackSize = MorningPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int index1 = 0; index1 < callbackSize; index1++) {

                        MorningPrayerDatabase_Impl.this.mCallbacks.get(index1).onOpen(database);

                    }

                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {

                // Before any migration, Room's FTS sync triggers are dropped. This schema defines
                // no FTS tables.
                DBUtil.dropFtsSyncTriggers(database);

            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {

                // Key positions 1, 2 and 3 mark year, month and day as the primary-key columns in
                // that order, and 0 means a column is not part of the key. The boolean means NOT
                // NULL, so prayer and img_path are the only nullable columns.
                HashMap columns = new HashMap(9);
                columns.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                columns.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                columns.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
                columns.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                columns.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                columns.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
                columns.put("prayer", new TableInfo.Column("prayer", "TEXT", false, 0, null, 1));
                columns.put("img_path", new TableInfo.Column("img_path", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = StringUtils.putAndCreateSet(columns, "is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1), 0);
                HashSet indices = new HashSet(0);

                TableInfo expectedTableInfo = new TableInfo("morning_prayer", columns, foreignKeys, indices);
                // Reads the actual columns from the opened file. Any difference in name, type,
                // nullability or key position makes equals fail.
                TableInfo existingTableInfo = TableInfo.read(database, "morning_prayer");

                if (!expectedTableInfo.equals(existingTableInfo)) {

                    // The failure message carries both the expected and the found table info, so a
                    // mismatch can be diagnosed from the exception text.
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("morning_prayer(com.code.bibleproject.morning_night_prayer.db.MorningPrayerEntity).\n Expected:\n", expectedTableInfo, "\n Found:\n", existingTableInfo));

                }

                return new RoomOpenHelper.ValidationResult(true, null);

            }

            
        }, "f29090dfcc146ebedf32f62ca9586d71", "823746cb9f27bdad52e42e62d99872dc");

        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configurationBuilder.name(configuration.name);
        configurationBuilder.callback(openHelperCallback);
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = configurationBuilder.build();

        // The factory from the configuration is used, so the SQLite helper chosen on the builder
        // is respected.
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);

    }

    @Override
    public MorningPrayerDao morningPrayerDao() {

        // This fast path skips the lock once the DAO exists.
        if (_morningPrayerDao != null) {
            return _morningPrayerDao;
        }

        synchronized (this) {

            // The check is repeated inside the lock so that two threads racing past the first
            // check do not each build a DAO.
            if (_morningPrayerDao == null) {

                _morningPrayerDao = new MorningPrayerDao_Impl(this);

            }

            return _morningPrayerDao;

        }

    }

}
