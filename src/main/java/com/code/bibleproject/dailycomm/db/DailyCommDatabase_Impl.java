/*
 * Gives DailyCommDatabase its Room plumbing for the single daily_comm table: the open helper, the
 * invalidation tracker, table clearing and the DAO getter. createOpenHelper hands schema creation
 * and checking to MultiDatabaseOpenDelegate with id 10, and that delegate reaches the protected
 * mCallbacks and mDatabase fields through the static getters and setDatabase. progressDao builds
 * one B_2 on its first call and returns that same one afterwards.
 */
package com.code.bibleproject.dailycomm.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.work.B_2;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of DailyCommDatabase, schema version 1. Its tables, callbacks and schema check are MultiDatabaseOpenDelegate's branch for id 10.
 */
public final class DailyCommDatabase_Impl extends DailyCommDatabase {
    /**
     * Written only inside the lock in progressDao; volatile so a thread that takes the unlocked
     * fast path still sees a fully built object.
     */
    private volatile B_2 _dao;

    // Static access to the protected RoomDatabase state for the open delegate.
    public static List<RoomDatabase.Callback> getCreateCallbacks(DailyCommDatabase_Impl impl) {
        // All nine callback getters return the same mCallbacks list, so create, drop and open
        // callbacks are not held apart here.
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackList(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackItems(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackItems(DailyCommDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(DailyCommDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        // Sets mDatabase directly, so later queries through this RoomDatabase run on the passed
        // database.
        impl.mDatabase = database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The string is Room's identity hash, compared with the hash stored in the database when
        // it opens; tables and checks come from the delegate branch chosen by id 10.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 10), "4113a7a76de1eb9a6c45a89b46082c9b");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only daily_comm is observed; the empty maps mean there are no shadow tables and no views
        // to map.
        return new InvalidationTracker(this, shadowTables, viewTables, "daily_comm");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If this throws, setTransactionSuccessful is never reached and endTransaction rolls
            // the delete back; the checkpoint and VACUUM still run.
            db.execSQL("DELETE FROM `daily_comm`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is open; the full WAL checkpoint before it moves the deletion into the
            // main file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public B_2 progressDao() {
        // Unlocked fast path; the synchronized block checks again, so two racing first callers
        // still end up sharing one instance.
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            if (_dao == null) {
                _dao = new B_2(this);
            }
            return _dao;
        }
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
