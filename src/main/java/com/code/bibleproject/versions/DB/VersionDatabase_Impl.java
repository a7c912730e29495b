/*
 * Builds the open helper and invalidation tracker for VersionDatabase and creates its single
 * VersionKeyDao on demand. createOpenHelper hands table creation and schema checks to
 * MultiDatabaseOpenDelegate, which reaches protected RoomDatabase fields through the static
 * accessors here. clearAllTables empties version_key and compacts the file.
 */
package com.code.bibleproject.versions.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import app.database.DatabaseCallback;
import app.listeners.VersionKeyDao;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of VersionDatabase, schema version 1. Its tables, callbacks and schema check are MultiDatabaseOpenDelegate's branch for id 9.
 */
public final class VersionDatabase_Impl extends VersionDatabase {
    /**
     * volatile so the unsynchronized first check in versionKeyDao sees a fully built DAO published
     * by another thread.
     */
    private volatile VersionKeyDao _dao;

    // Static access to the protected RoomDatabase state for the open delegate.
    public static List<RoomDatabase.Callback> getCreateCallbacks(VersionDatabase_Impl impl) {
        // Each of the nine callback accessors returns the same mCallbacks list, whatever its name.
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackList(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackItems(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackItems(VersionDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(VersionDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        // Sets the protected mDatabase field from outside the class hierarchy.
        impl.mDatabase = database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The string is the schema identity hash that RoomOpenHelper compares with the one stored
        // in the file; a mismatch fails the open.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 9), "36934567f0ad0da68bc29d4840da9b06");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openCallback);
        // The name and callback go to whichever SupportSQLiteOpenHelper factory the configuration
        // carries.
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only version_key is observed; there are no shadow or view tables.
        return new InvalidationTracker(this, shadowTables, viewTables, "version_key");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `version_key`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, even when the delete failed; VACUUM is
            // skipped inside an outer transaction, where SQLite refuses it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public VersionKeyDao versionKeyDao() {
        // Fast path without a lock; the synchronized block rechecks, so two threads never build
        // two DAOs.
        if (_dao != null) {
            return _dao;
        }
        synchronized (this) {
            if (_dao == null) {
                _dao = new VersionKeyDao(this);
            }
            return _dao;
        }
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // Only widens access; the work is done by RoomDatabase.
        super.internalInitInvalidationTracker(db);
    }
}
