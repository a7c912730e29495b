/*
 * Concrete Room database backing the t_plan table. Schema creation, upgrades and opening flow from
 * RoomOpenHelper into a MultiDatabaseOpenDelegate that receives this instance. The public static
 * accessors and setDatabase let outside code read the inherited callback list and assign the
 * inherited database field. getPlanDao creates one PlanDao per instance on first use, and
 * clearAllTables wipes t_plan, then checkpoints and vacuums.
 */
package com.code.bibleproject.plan.db;

import java.util.List;

import androidx.room.RoomDatabase;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.db.callbacks.MultiDatabaseOpenDelegate;


import plandao.PlanDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;


public final class PlanEntryDatabase_Impl extends PlanEntryDatabase {
    /**
     * Written once inside getPlanDao's lock; volatile makes that write visible to the lock-free
     * read at its start.
     */
    public volatile PlanDao planDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        // Only t_plan is observed; the two empty maps register no shadow tables or views.
        return new InvalidationTracker(this, hashMap, new HashMap(0), "t_plan");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate and the two hash strings go to RoomOpenHelper, which becomes the open
        // callback of a helper made by the configuration's factory.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new MultiDatabaseOpenDelegate(this, 4, false), "03301675052a39d733415eb60b465df5", "19d08f2924451145c9e98750187f59a9");
        SupportSQLiteOpenHelper.Configuration.Builder configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        configBuilder.name(configuration.name);
        configBuilder.callback(openHelper);
        return configuration.sqliteOpenHelperFactory.create(configBuilder.build());
    }

    @Override
    public final void clearAllTables() {
        // Throws when invoked from the main thread, because the work below is blocking disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((FrameworkSQLiteDatabase) writableDb).execSQL("DELETE FROM `t_plan`");
            super.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always ends; if the DELETE threw, it ends without
            // success and nothing is removed.
            super.endTransaction();
            FrameworkSQLiteDatabase frameworkDb = (FrameworkSQLiteDatabase) writableDb;
            // Flushes the write-ahead log into the main database file; the cursor is closed at
            // once because its rows are not needed.
            frameworkDb.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails within a transaction, so it is left out when this call is nested in one
            // that the caller began.
            if (!frameworkDb.inTransaction()) {
                frameworkDb.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final PlanDao getPlanDao() {
        PlanDao planDao;
        if (this.planDao != null) {
            return this.planDao;
        }
        // The second check under the monitor stops two threads that both saw null from each
        // creating a PlanDao.
        synchronized (this) {
            if (this.planDao == null) {
                this.planDao = new PlanDao(this);
            }
            planDao = this.planDao;
        }
        return planDao;
    }

    // Accessors under the names MultiDatabaseOpenDelegate calls.
    public static List<RoomDatabase.Callback> getCreateCallbacks(PlanEntryDatabase_Impl impl) {
        // Each of these nine accessors returns the identical mCallbacks list; the create, drop and
        // open names do not select different callbacks.
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackList(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getCreateCallbackItems(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbacks(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackList(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getDropCallbackItems(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbacks(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackList(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List<RoomDatabase.Callback> getOpenCallbackItems(PlanEntryDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(PlanEntryDatabase_Impl impl, FrameworkSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    // Public so that MultiDatabaseOpenDelegate can start the tracker when the database opens.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
