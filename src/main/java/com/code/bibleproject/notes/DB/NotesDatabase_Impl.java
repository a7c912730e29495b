package com.code.bibleproject.notes.DB;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import notesdao.NotesDaoHolder;

import M8.z_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;

import t0.a_2;
import t0.d_2;

import u0.b_2;

public final class NotesDatabase_Impl extends NotesDatabase {
    public volatile NotesDaoHolder noteDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        // Only the notes table is tracked for changes, and there are no shadow tables or views.
        return new InvalidationTracker(this, hashMap, new HashMap(0), "notes");
    }

    @Override
    public final d_2 createOpenHelper(DatabaseConfiguration configuration) {
        z_2 openHelper = new z_2(configuration, new MultiDatabaseOpenDelegate(this, 3, false), "910938edcdced30515897bf82d7e61f4", "e5bd83caad09213b5037319bec37ee4e");
        t0.b_2 configBuilder = t0.b_2.b(configuration.context);
        configBuilder.b = configuration.name;
        configBuilder.c = openHelper;
        return configuration.sqliteOpenHelperFactory.d(configBuilder.a());
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM all
        // block on disk I/O.
        super.assertNotMainThread();
        a_2 writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((b_2) writableDb).d("DELETE FROM `notes`");
            super.setTransactionSuccessful();
        } finally {
            // VACUUM cannot run inside a transaction, so the checkpoint and VACUUM come after it
            // ends. They are skipped if an outer transaction is still open.
            super.endTransaction();
            b_2 frameworkDb = (b_2) writableDb;
            frameworkDb.e("PRAGMA wal_checkpoint(FULL)").close();
            if (!frameworkDb.b.inTransaction()) {
                frameworkDb.d("VACUUM");
            }
        }
    }

    @Override
    public final NotesDaoHolder getNoteDao() {
        NotesDaoHolder notesDaoHolder;
        // Double-checked locking. The volatile read lets the common path skip the lock, and the
        // second check under the lock stops two threads from each creating a DAO.
        if (this.noteDao != null) {
            return this.noteDao;
        }
        synchronized (this) {
            if (this.noteDao == null) {
                this.noteDao = new NotesDaoHolder(this);
            }
            notesDaoHolder = this.noteDao;
        }
        return notesDaoHolder;
    }
}
