/*
 * Gives FreePrayDatabase its Room plumbing for the single free_pray table: the open helper, the
 * invalidation tracker, table clearing and the DAO getter. createOpenHelper passes this database
 * to MultiDatabaseOpenDelegate with id 12, and that delegate reaches the protected mCallbacks and
 * mDatabase fields through the static getters and setDatabase. prayerDao builds one B_2 on its
 * first call and returns that same one afterwards.
 */
package com.code.bibleproject.free_prayer.db;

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
 * Room implementation of FreePrayDatabase, schema version 1. Its tables, callbacks and schema check are MultiDatabaseOpenDelegate's branch default.
 */
public final class FreePrayDatabase_Impl extends FreePrayDatabase {
    /**
     * Written only inside the lock in prayerDao; volatile so a thread on the unlocked path sees a
     * fully built object.
     */
    private volatile B_2 _dao;

    // Static access to the protected RoomDatabase state for the open delegate.
    public static List<RoomDatabase.Callback> getCreateCallbacks(FreePrayDatabase_Impl impl) {
        // All nine callback getters return the same mCallbacks list; create, drop and open
        // callbacks are not separated.
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackList(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackItems(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackItems(FreePrayDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(FreePrayDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        // Sets mDatabase directly, so later queries through this RoomDatabase run on the passed
        // database.
        impl.mDatabase = database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The string is Room's identity hash, compared with the hash stored in the database on
        // open; the delegate receives id 12 to choose its tables and checks.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 12), "b69387841da41b57dae31672e6c5aba9");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only free_pray is observed; the empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, shadowTables, viewTables, "free_pray");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless the database was built to allow main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back; the checkpoint and VACUUM in finally still run.
            db.execSQL("DELETE FROM `free_pray`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is open; the full WAL checkpoint first writes the deletion into the main
            // file.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public B_2 prayerDao() {
        // Unlocked fast path; the synchronized block checks again so racing first callers share
        // one instance.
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
