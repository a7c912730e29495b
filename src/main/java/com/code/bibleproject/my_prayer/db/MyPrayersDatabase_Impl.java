/*
 * Concrete Room database for the my_prayer table. createOpenHelper hands schema creation, opening
 * and validation to a MultiDatabaseOpenDelegate built with this instance. The public static
 * methods expose protected RoomDatabase state: several differently named accessors that all return
 * the same inherited callback list, and setDatabase, which stores an opened database.
 * clearAllTables empties my_prayer inside a transaction, and getMyPrayerDao lazily creates one
 * shared NotesDaoHolder.
 */
package com.code.bibleproject.my_prayer.db;

import androidx.room.RoomDatabase;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import dao.NotesDaoHolder;


import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Set;



public final class MyPrayersDatabase_Impl extends MyPrayersDatabase {
    /**
     * Public and volatile: getMyPrayerDao reads it without a lock on its fast path, and assigning
     * it from outside bypasses the lazy creation there.
     */
    public volatile NotesDaoHolder myPrayerDao;

    // Static accessors to the inherited callback list and database.
    public static List getCallbacks(MyPrayersDatabase_Impl impl) {
        // Returns the inherited list itself, not a copy. NightPrayerDatabase_Impl null-checks this
        // same field before looping over it, so it can be null.
        return impl.mCallbacks;
    }

    public static List callbacksOf(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List listCallbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Stores the opened database in the inherited mDatabase, the same step
     * NightPrayerDatabase_Impl's onOpen takes before starting its invalidation tracker.
     */
    public static void setDatabase(MyPrayersDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List registeredCallbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Unlike the night-prayer database, the schema hooks here come from
        // MultiDatabaseOpenDelegate, constructed with this instance. RoomOpenHelper checks the
        // identity hash stored in the file against the first hash string.
        RoomOpenHelper helper = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 2, false), "333baa6568c0b9fbf6fb34e341d2049c", "04ba4a2a00b9661ede78cc38e0fa0964");
        SupportSQLiteOpenHelper.Configuration.Builder configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        configuration.name(config.name);
        configuration.callback(helper);
        return config.sqliteOpenHelperFactory.create(configuration.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Only my_prayer is observed; there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_prayer");
    }

    @Override
    public final void clearAllTables() {
        // Same sequence as the night-prayer clearAllTables: it runs off the main thread, deletes
        // inside a transaction that endTransaction rolls back unless it was marked successful,
        // then does a full WAL checkpoint and runs VACUUM only when no outer transaction is open.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            FrameworkSQLiteDatabase _dbSql = (FrameworkSQLiteDatabase) _db;
            _dbSql.execSQL("DELETE FROM `my_prayer`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            FrameworkSQLiteDatabase _dbSql = (FrameworkSQLiteDatabase) _db;
            _dbSql.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_dbSql.inTransaction()) {
                _dbSql.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final NotesDaoHolder getMyPrayerDao() {
        // Double-checked locking on this instance, so concurrent first calls still end with a
        // single NotesDaoHolder.
        if (this.myPrayerDao != null) {
            return this.myPrayerDao;
        } else {
            synchronized (this) {
                if (this.myPrayerDao == null) {
                    this.myPrayerDao = new NotesDaoHolder(this);
                }

                return this.myPrayerDao;
            }
        }
    }

    // Accessors under the names MultiDatabaseOpenDelegate calls.
    public static List<RoomDatabase.Callback> getCallbackEntries(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackHolder(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackItems(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackList(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackQueue(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackRegistry(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackSet(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbackStore(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
