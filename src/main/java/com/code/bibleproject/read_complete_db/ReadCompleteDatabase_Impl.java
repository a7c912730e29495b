/*
 * Supplies the Room database behind the read_complete table. createOpenHelper routes Room's open
 * callbacks through MultiDatabaseOpenDelegate, createInvalidationTracker registers read_complete
 * for change tracking, and clearAllTables empties it. The DAO, AnimationListener, is created
 * lazily, once per database instance. Static accessors let outside code reach the inherited
 * callback list and replace the mDatabase field, and internalInitInvalidationTracker is widened to
 * public for the same reason.
 */
package com.code.bibleproject.read_complete_db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomDatabase;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import app.db.dao.AnimationListener;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ReadCompleteDatabase_Impl extends ReadCompleteDatabase {
    /**
     * Written only by getReadCompleteDao; volatile so that the unsynchronized first check there
     * sees a fully constructed DAO.
     */
    public volatile AnimationListener _readCompleteDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // MultiDatabaseOpenDelegate is given this database and 5 and acts as the delegate
        // RoomOpenHelper calls when the database is created or opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new MultiDatabaseOpenDelegate(this, 5), "22c79215acf64b15079f4d313d836068", "e79d27ef954f4886b5a95dae97c60f6f");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
        // The configuration's factory builds the helper under configuration.name, with
        // RoomOpenHelper as its callback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    // Static accessors to the inherited callback list and database fields
    public static List getCallbacks(ReadCompleteDatabase_Impl impl) {
        // Every getCallbacks accessor returns this same inherited mCallbacks list rather than a
        // copy, so a change made through one is seen through all the others.
        return impl.mCallbacks;
    }

    public static List getCallbacks2(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks3(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks4(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks5(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks6(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCallbacks7(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ReadCompleteDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        // Overwrites the inherited mDatabase reference that the base class uses for this database.
        impl.mDatabase = database;
    }

    public static List getCallbacks8(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks9(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only read_complete is tracked; there are no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_complete");
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls from the main thread, because the delete, the checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        final FrameworkSQLiteDatabase _db = (FrameworkSQLiteDatabase) super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction; endTransaction in finally commits it only if
            // setTransactionSuccessful was reached, and otherwise rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `read_complete`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint writes the change into the
            // main file. VACUUM then reclaims space, but only outside an enclosing transaction,
            // because SQLite refuses VACUUM inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AnimationListener getReadCompleteDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside synchronized stops two threads from each creating an instance.
        if (_readCompleteDao != null) {
            return _readCompleteDao;
        } else {
            synchronized(this) {
                if(_readCompleteDao == null) {
                    _readCompleteDao = new AnimationListener(this);
                }
                return _readCompleteDao;
            }
        }
    }

    // Accessors under the names MultiDatabaseOpenDelegate calls.
    public static List<RoomDatabase.Callback> getDropCallbacks(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
