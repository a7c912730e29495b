package com.code.bibleproject.my_prayer.db;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import dao.NotesDaoHolder;

import openhelper.AdRotation;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import sqlite.OpenHelperConfiguration;
import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import framework.FrameworkDatabase;

/**
 * Room implementation of MyPrayersDatabase. It observes and clears the single table my_prayer.
 */
public final class MyPrayersDatabase_Impl extends MyPrayersDatabase {
    public volatile NotesDaoHolder myPrayerDao;

    // Static accessors to the inherited callback list and database.
    public static List getCallbacks(MyPrayersDatabase_Impl impl) {
        // Every accessor below returns the inherited mCallbacks field itself, so changes through
        // one are visible through all.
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
     * Replaces the inherited mDatabase field of the given instance.
     */
    public static void setDatabase(MyPrayersDatabase_Impl impl, FrameworkDatabase database) {
        impl.mDatabase = database;
    }

    public static List registeredCallbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbacks(MyPrayersDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SqlOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Opening, creation and schema work are handed to MultiDatabaseOpenDelegate, which
        // receives this instance.
        AdRotation helper = new AdRotation(config, new MultiDatabaseOpenDelegate(this, 2, false), "333baa6568c0b9fbf6fb34e341d2049c", "04ba4a2a00b9661ede78cc38e0fa0964");
        OpenHelperConfiguration configuration = OpenHelperConfiguration.builder(config.context);
        configuration.name = config.name;
        configuration.callback = helper;
        return config.sqliteOpenHelperFactory.create(configuration.build());
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // Only my_prayer is observed, so only writes to that table trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_prayer");
    }

    @Override
    public final void clearAllTables() {
        super.assertNotMainThread();
        SqlDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            FrameworkDatabase _dbSql = (FrameworkDatabase) _db;
            _dbSql.execSQL("DELETE FROM `my_prayer`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            FrameworkDatabase _dbSql = (FrameworkDatabase) _db;
            // The cursor is closed at once because only the checkpoint's side effect is wanted.
            _dbSql.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside an open transaction, so it is skipped when a caller's outer
            // transaction is still active.
            if (!_dbSql.database.inTransaction()) {
                _dbSql.execSQL("VACUUM");
            }

        }

    }

    @Override
    public final NotesDaoHolder getMyPrayerDao() {
        // Double-checked locking on the volatile field creates a single NotesDaoHolder per
        // database instance.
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
}
