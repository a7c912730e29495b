/*
 * Concrete Room database for the notes table. createOpenHelper hands Room's create, upgrade and
 * open events to a MultiDatabaseOpenDelegate bound to this instance. The static accessors and
 * setDatabase expose RoomDatabase's protected callback list and database field to code outside the
 * class. The DAO holder is built lazily once per instance, and clearAllTables empties the table
 * and then compacts the file.
 */
package com.code.bibleproject.notes.DB;

import java.util.List;

import androidx.room.RoomDatabase;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import storage.NotesDaoHolder;


import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;



public final class NotesDatabase_Impl extends NotesDatabase {
    /**
     * Volatile so the unlocked check in getNoteDao sees a fully built holder that another thread
     * published.
     */
    public volatile NotesDaoHolder noteDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        return new InvalidationTracker(this, hashMap, new HashMap(0), "notes");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the two hash strings with those stored in the database and
        // forwards schema events to the delegate; the helper itself is built from the
        // configuration's factory, context and name.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new MultiDatabaseOpenDelegate(this, 3, false), "910938edcdced30515897bf82d7e61f4", "e5bd83caad09213b5037319bec37ee4e");
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    public final void clearAllTables() {
        // Fails fast on the main thread, where the delete and VACUUM below would block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) writableDb).execSQL("DELETE FROM `notes`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if the DELETE throws, in which case the transaction was never marked
            // successful and is rolled back.
            super.endTransaction();
            // Any helper factory that yields something other than FrameworkSQLiteDatabase makes
            // this cast throw ClassCastException.
            FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) writableDb;
            frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!frameworkDb.inTransaction()) {
                frameworkDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final NotesDaoHolder getNoteDao() {
        NotesDaoHolder notesDaoHolder;
        if (this.noteDao != null) {
            return this.noteDao;
        }
        synchronized (this) {
            // Re-checked under the lock, since another thread may have created the holder after
            // the unlocked check.
            if (this.noteDao == null) {
                this.noteDao = new NotesDaoHolder(this);
            }
            notesDaoHolder = this.noteDao;
        }
        return notesDaoHolder;
    }

    // Accessors under the names MultiDatabaseOpenDelegate calls.
    public static List<RoomDatabase.Callback> getCreateCallbacks(NotesDatabase_Impl impl) {
        // All nine accessors return the same inherited mCallbacks list, whatever create, drop or
        // open name they carry.
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackList(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackItems(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackItems(NotesDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(NotesDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
