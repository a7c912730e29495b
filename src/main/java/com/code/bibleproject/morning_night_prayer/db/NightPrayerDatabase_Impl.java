/*
 * Room's concrete database for the night_prayer table. createOpenHelper builds a RoomOpenHelper
 * whose inline delegate creates, drops, opens and validates the schema, and passes it to the
 * SQLite open-helper factory from the configuration. The open hook stores the database in
 * mDatabase and starts the invalidation tracker, which watches only night_prayer; onCreate and
 * onOpen then relay to any registered RoomDatabase callbacks. clearAllTables empties the table
 * inside a transaction, then checkpoints and vacuums, and nightPrayerDao lazily builds one
 * NightPrayerDao_Impl that every caller shares.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;




import app.util3.StringUtils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;




public final class NightPrayerDatabase_Impl extends NightPrayerDatabase {
    /**
     * Volatile so that the unlocked first read in nightPrayerDao sees a fully built DAO that
     * another thread published.
     */
    private volatile NightPrayerDao _nightPrayerDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version, which Room compares with the version
        // stored in the file to choose between creating, migrating or simply opening.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The table is keyed by (year, month, day), so at most one row exists per date.
                // room_master_table holds the identity hash, the same string passed to
                // RoomOpenHelper below, which Room checks on later opens to detect a schema change
                // that has no migration. The database and the three statements go to
                // StringUtils.addThreeStrings in that order.
                StringUtils.addThreeStrings((FrameworkSQLiteDatabase) db, "CREATE TABLE IF NOT EXISTS `night_prayer` (`year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `book` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `verse` INTEGER NOT NULL, `prayer` TEXT, `img_path` TEXT, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`year`, `month`, `day`))", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f803bb9bbaef324ee3fa14e870d2a4db')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                ((FrameworkSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `night_prayer`");
                if (NightPrayerDatabase_Impl.this.mCallbacks != null) {
                    int _size = NightPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        NightPrayerDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (NightPrayerDatabase_Impl.this.mCallbacks != null) {
                    int _size = NightPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) NightPrayerDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker starts and before the callbacks run, so
                // anything they trigger already finds the open database.
                NightPrayerDatabase_Impl.this.mDatabase = db;
                NightPrayerDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (NightPrayerDatabase_Impl.this.mCallbacks != null) {
                    int _size = NightPrayerDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((RoomDatabase.Callback) NightPrayerDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }


            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Rebuilds the expected schema column by column. The fourth argument is the
                // column's position in the primary key: 1 to 3 for year, month and day, matching
                // PRIMARY KEY(`year`, `month`, `day`), and 0 for every other column. Only the TEXT
                // columns are nullable, as in the CREATE statement.
                HashMap<String, TableInfo.Column> _columns = new HashMap(9);
                _columns.put("year", new TableInfo.Column("year", "INTEGER", true, 1, null, 1));
                _columns.put("month", new TableInfo.Column("month", "INTEGER", true, 2, null, 1));
                _columns.put("day", new TableInfo.Column("day", "INTEGER", true, 3, null, 1));
                _columns.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                _columns.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
                _columns.put("verse", new TableInfo.Column("verse", "INTEGER", true, 0, null, 1));
                _columns.put("prayer", new TableInfo.Column("prayer", "TEXT", false, 0, null, 1));
                _columns.put("img_path", new TableInfo.Column("img_path", "TEXT", false, 0, null, 1));
                // The ninth column goes in through StringUtils.putAndCreateSet together with the
                // map, and the set it returns is used as the table's foreign-key set.
                HashSet _foreignKeys = StringUtils.putAndCreateSet(_columns, "is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, 1), 0);
                HashSet _indices = new HashSet(0);
                TableInfo _infoNightPrayer = new TableInfo("night_prayer", _columns, _foreignKeys, _indices);
                // TableInfo.read inspects the live table, so a differing column type, nullability
                // or key position fails the equals check. The message then prints the expected and
                // found descriptions one after the other.
                TableInfo _existingNightPrayer = TableInfo.read(db, "night_prayer");
                if (!_infoNightPrayer.equals(_existingNightPrayer)) {
                    return new RoomOpenHelper.ValidationResult(false, StringUtils.concatMixed("night_prayer(com.code.bibleproject.morning_night_prayer.db.NightPrayerEntity).\n Expected:\n", _infoNightPrayer, "\n Found:\n", _existingNightPrayer));
                } else {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }, "f803bb9bbaef324ee3fa14e870d2a4db", "7e48227eb05cd9ee716f5518287fa493");
        // Wraps the Room helper as the callback of a plain SupportSQLiteOpenHelper named after
        // config.name.
        SupportSQLiteOpenHelper.Configuration.Builder configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        configuration.name(config.name);
        configuration.callback(helper);
        return config.sqliteOpenHelperFactory.create(configuration.build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // No FTS shadow tables or views are mapped, so observers are notified only of changes to
        // night_prayer.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "night_prayer");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the DELETE and the VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            FrameworkSQLiteDatabase _dbSql = (FrameworkSQLiteDatabase) _db;
            _dbSql.execSQL("DELETE FROM `night_prayer`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. If the DELETE
            // throws, the rows are rolled back and the exception still propagates after this
            // cleanup.
            super.endTransaction();
            FrameworkSQLiteDatabase _dbSql = (FrameworkSQLiteDatabase) _db;
            // The full WAL checkpoint moves committed pages into the main file first. VACUUM is
            // skipped while an outer transaction is still open, because SQLite refuses to vacuum
            // inside a transaction.
            _dbSql.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_dbSql.inTransaction()) {
                _dbSql.execSQL("VACUUM");
            }

        }

    }

    @Override
    public NightPrayerDao nightPrayerDao() {
        // Double-checked locking: the first read avoids the lock once the DAO exists, and the
        // second check under the lock stops two racing threads from each creating a DAO.
        if (this._nightPrayerDao != null) {
            return this._nightPrayerDao;
        } else {
            synchronized (this) {
                if (this._nightPrayerDao == null) {
                    this._nightPrayerDao = new NightPrayerDao_Impl(this);
                }

                return this._nightPrayerDao;
            }
        }
    }
}
