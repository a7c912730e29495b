/*
 * Room database implementation bound to the single search_history table. createOpenHelper wraps a
 * MultiDatabaseOpenDelegate, built with this instance and the number 7, in a RoomOpenHelper. The
 * open helper factory from the configuration turns that into the SQLite helper.
 * getSearchHistoryDao creates its B_2 once, under double-checked locking. The static accessors and
 * the public internalInitInvalidationTracker let the delegate, which lives in another package, do
 * three things while the database opens: read RoomDatabase's protected callback list, assign its
 * protected mDatabase, and start the invalidation tracker.
 */
package com.code.bibleproject.searches.DB;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.db.callbacks.MultiDatabaseOpenDelegate;


import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.work.B_2;


import java.util.HashMap;
import java.util.List;
import java.util.Set;


public final class SearchesDatabase_Impl extends SearchesDatabase {
    /**
     * This field is volatile so that a B_2 published inside the synchronized block is seen fully
     * built by threads that take the unlocked fast path in getSearchHistoryDao.
     */
    public volatile B_2 _searchHistoryDao;

    // Static access to the protected RoomDatabase state for the open delegate.
    public static List callbacksFor(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOf(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List loadCallbacks(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * This writes RoomDatabase's protected mDatabase from outside the class hierarchy. setDatabase
     * below does exactly the same.
     */
    public static void assignDatabase(SearchesDatabase_Impl impl, FrameworkSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List registeredCallbacks(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacks(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, because the schema has no shadow tables or views. The tracker
        // therefore reports changes only for search_history.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hex strings fill RoomOpenHelper's identity-hash and legacy-hash arguments. Room
        // compares these with the values stored in the database when it opens, so they must match
        // the schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 7), "fd5c148875f2ea1aa1d6091b24f4a387", "f3fef37160bb4e661316c25e8a279776");
        final SupportSQLiteOpenHelper.Configuration.Builder m = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        m.name(config.name);
        m.callback(_openCallback);
        // The configuration name becomes the file name. A null name gives an in-memory SQLite
        // database.
        return config.sqliteOpenHelperFactory.create(m.build());
    }

    @Override
    public B_2 getSearchHistoryDao() {
        // This fast path skips the lock once the field is set.
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                // The field is checked again under the lock, because another thread may have
                // created the B_2 between the first check and entering the lock.
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new B_2(this);
                }
                return _searchHistoryDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // This call throws when made on the main thread, unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run in finally, after endTransaction, so they happen even if the DELETE
            // throws. The FULL checkpoint copies the write-ahead log back into the main file
            // before compaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction. It is therefore skipped when a caller still
            // holds an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Accessors under the names MultiDatabaseOpenDelegate calls.
    public static List<RoomDatabase.Callback> getCallbacks(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksSecond(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksThird(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksFourth(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksFifth(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksSixth(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksSeventh(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksNinth(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(SearchesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(SearchesDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // This only widens visibility. The delegate needs the call to start table tracking once
        // the database is open.
        super.internalInitInvalidationTracker(db);
    }
}
