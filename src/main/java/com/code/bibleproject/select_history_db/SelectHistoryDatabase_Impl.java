/*
 * Room database implementation bound to the single select_history table. It mirrors the
 * search-history implementation except that the number 8 is passed to the
 * MultiDatabaseOpenDelegate. createOpenHelper wraps that delegate in a RoomOpenHelper, and the
 * configuration's factory builds the SQLite helper from it. getSelectHistoryDao creates its B_2
 * once, under double-checked locking. The static accessors and the public
 * internalInitInvalidationTracker give the delegate, from another package, three abilities during
 * open: reading the protected callback list, setting mDatabase, and starting the tracker.
 */
package com.code.bibleproject.select_history_db;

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


public final class SelectHistoryDatabase_Impl extends SelectHistoryDatabase {
    /**
     * This field is volatile so that the B_2 assigned under the lock is safely visible to threads
     * that read it without locking.
     */
    public volatile B_2 _selectHistoryDao;

    // Static access to the protected RoomDatabase state for the open delegate.
    public static List callbacksFor(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacksOf(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List readCallbacks(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List fetchCallbacks(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List loadCallbacks(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List currentCallbacks(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * This sets RoomDatabase's protected mDatabase from outside the class hierarchy. setDatabase
     * below does the same.
     */
    public static void assignDatabase(SelectHistoryDatabase_Impl impl, FrameworkSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List registeredCallbacks(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List databaseCallbacks(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches only select_history.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "select_history");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hex strings go into RoomOpenHelper's identity-hash and legacy-hash parameters.
        // Room checks them against the stored values when it opens the file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 8), "e4af2228a077bb9e20e85df034847473", "7f00d3d985dd743ed9ae0d5e9535c54f");
        final SupportSQLiteOpenHelper.Configuration.Builder m = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        m.name(config.name);
        m.callback(_openCallback);
        // The configuration name is used as the database file name. A null name yields an
        // in-memory database.
        return config.sqliteOpenHelperFactory.create(m.build());
    }

    @Override
    public B_2 getSelectHistoryDao() {
        // Once the B_2 exists, this lock-free path returns it directly.
        if (_selectHistoryDao != null) {
            return _selectHistoryDao;
        } else {
            synchronized(this) {
                // The field is rechecked under the lock so that two threads racing past the first
                // check still create only one B_2.
                if(_selectHistoryDao == null) {
                    _selectHistoryDao = new B_2(this);
                }
                return _selectHistoryDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // This call throws on the main thread unless main-thread queries were allowed when the
        // database was built.
        super.assertNotMainThread();
        final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `select_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and vacuum sit in finally, so they run even if the DELETE fails. The
            // FULL checkpoint flushes the write-ahead log into the main file first.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. The check skips it while an outer
            // transaction from a caller is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Accessors under the names MultiDatabaseOpenDelegate calls.
    public static List<RoomDatabase.Callback> getCallbacks(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksSecond(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksThird(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksFourth(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksFifth(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksSixth(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksSeventh(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacksNinth(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(SelectHistoryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(SelectHistoryDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // This only widens visibility, so the open delegate can begin invalidation tracking when
        // the database opens.
        super.internalInitInvalidationTracker(db);
    }
}
