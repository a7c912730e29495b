package com.code.bibleproject.read_complete_db;

import app.ads.AdRotation;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import app.db.dao.AnimationListener;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ReadCompleteDatabase_Impl extends ReadCompleteDatabase {
    public volatile AnimationListener _readCompleteDao;

    @Override
    public final t0.d_2 createOpenHelper(DatabaseConfiguration configuration) {
        final MultiDatabaseOpenDelegate _openCallback = new MultiDatabaseOpenDelegate(configuration, new AdRotation(this, 5), "22c79215acf64b15079f4d313d836068", "e79d27ef954f4886b5a95dae97c60f6f");
        final t0.b_2 _sqliteConfig = t0.b_2.b(configuration.b);
        _sqliteConfig.b = configuration.c;
        _sqliteConfig.c = _openCallback;
        return configuration.a.d(_sqliteConfig.a());
    }

    // Static accessors to the inherited callback list and database fields
    public static List getCallbacks(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks2(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacks3(ReadCompleteDatabase_Impl impl) {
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

    public static List getCallbacks7(ReadCompleteDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(ReadCompleteDatabase_Impl impl, u0.b_2 database) {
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
        // Both maps are empty because there are no shadow tables or views, so only the
        // read_complete table is tracked for invalidation.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_complete");
    }

    @Override
    public final void clearAllTables() {
        // Deleting rows and running VACUUM are blocking disk work, so this must not be called on
        // the main thread.
        super.assertNotMainThread();
        final u0.b_2 _db = (u0.b_2) super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction so the table is emptied as one step or not at
            // all.
            super.beginTransaction();
            _db.d("DELETE FROM `read_complete`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so WAL pages are copied into the
            // main file before VACUUM compacts it.
            _db.e("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.b.inTransaction()) {
                _db.d("VACUUM");
            }
        }
    }

    @Override
    public final AnimationListener getReadCompleteDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // second check inside the lock keeps it to one instance.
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
}
