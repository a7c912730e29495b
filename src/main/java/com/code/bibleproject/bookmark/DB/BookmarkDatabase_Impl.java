/*
 * Provides Room's generated-style implementation of BookmarkDatabase. createOpenHelper builds the
 * SQLite open helper around a RoomOpenHelper whose delegate is MultiDatabaseOpenDelegate with id
 * 6. The static accessors expose the protected callback list and database field to that delegate.
 * The invalidation tracker watches only the bookmarks table, and clearAllTables empties that
 * table.
 */
package com.code.bibleproject.bookmark.DB;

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
 * Room implementation of BookmarkDatabase, schema version 1. Its tables, callbacks and schema check are MultiDatabaseOpenDelegate's branch for id 6.
 */
public final class BookmarkDatabase_Impl extends BookmarkDatabase {
    // Static access to the protected RoomDatabase state for the open delegate.
    public static List<RoomDatabase.Callback> getCreateCallbacks(BookmarkDatabase_Impl impl) {
        // All nine callback accessors return the same mCallbacks list, whichever of create, drop
        // or open their names mention.
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackList(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackItems(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackItems(BookmarkDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(BookmarkDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        // Lets the open delegate set the protected mDatabase to the database it has just opened.
        impl.mDatabase = database;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The string is the schema identity hash that RoomOpenHelper stores and compares on open,
        // so it has to change together with any schema change.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new MultiDatabaseOpenDelegate(this, 6), "acf4933445f1bc8a6f9a9ab98f2a6817");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views; only bookmarks is tracked for invalidation.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "bookmarks");
    }

    @Override
    public void clearAllTables() {
        // Rejects a call on the main thread unless the database configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every bookmark row inside one transaction, so a failure leaves the table
            // untouched.
            db.execSQL("DELETE FROM `bookmarks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and the VACUUM run in finally, after the transaction has ended.
            // VACUUM is skipped while an outer transaction is still open, because SQLite refuses
            // VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // Overridden only to widen access to public; the behavior is the superclass's.
        super.internalInitInvalidationTracker(db);
    }
}
