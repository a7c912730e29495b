/*
 * Opens the highlights database through Room: createOpenHelper wraps a MultiDatabaseOpenDelegate
 * with id 0 and an identity hash in a RoomOpenHelper, then hands it to the configured SQLite
 * helper factory. The static accessors let code outside the subclass reach the protected callback
 * list and database field, and internalInitInvalidationTracker is widened to public. The
 * invalidation tracker watches only the highlights table, and clearAllTables empties that table
 * off the main thread.
 */
package com.code.bibleproject.highlight.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of HighlightDatabase, schema version 1. Its tables, callbacks and schema check are MultiDatabaseOpenDelegate's branch for id 0.
 */
public final class HighlightDatabase_Impl extends HighlightDatabase {
    // Static access to the protected RoomDatabase state for the open delegate.
    public static List<RoomDatabase.Callback> getCreateCallbacks(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * All nine callback accessors return the same mCallbacks list, the single list RoomDatabase
     * keeps for its create, open and destructive-migration callbacks.
     */
    public static List<RoomDatabase.Callback> getCreateCallbackList(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackItems(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackItems(HighlightDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(HighlightDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        // Writes the protected mDatabase field, which RoomDatabase reads for its own database
        // access.
        impl.mDatabase = database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The string is RoomOpenHelper's identity hash, which it checks against the one stored in
        // the database file when opening, so a schema change needs a new hash.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 0), "a03f24ef93b02bb960092537ddd2f25c");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views, so only
        // highlights is tracked.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "highlights");
    }

    @Override
    public void clearAllTables() {
        // Room forbids this work on the main thread, and the assert throws there instead of
        // blocking it.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `highlights`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction ends, a full WAL checkpoint writes the deletions into the main
            // file; the cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when the caller holds no
            // outer one; it then returns the space of the deleted rows.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
