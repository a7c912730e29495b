package com.code.bibleproject.plan.db;

import app.db.callbacks.MultiDatabaseOpenDelegate;

import M8.z_2;

import plandao.PlanDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import java.util.HashMap;

import t0.a_2;
import t0.d_2;

public final class PlanEntryDatabase_Impl extends PlanEntryDatabase {
    public volatile PlanDao planDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        // Only t_plan is tracked for changes, with no shadow tables or views.
        return new InvalidationTracker(this, hashMap, new HashMap(0), "t_plan");
    }

    @Override
    public final d_2 createOpenHelper(DatabaseConfiguration configuration) {
        z_2 openHelper = new z_2(configuration, new MultiDatabaseOpenDelegate(this, 4, false), "03301675052a39d733415eb60b465df5", "19d08f2924451145c9e98750187f59a9");
        t0.b_2 configBuilder = t0.b_2.b(configuration.context);
        configBuilder.b = configuration.name;
        configBuilder.c = openHelper;
        return configuration.sqliteOpenHelperFactory.d(configBuilder.a());
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread; the delete and VACUUM block on disk I/O.
        super.assertNotMainThread();
        a_2 writableDb = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            ((u0.b_2) writableDb).d("DELETE FROM `t_plan`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after the transaction ends, since VACUUM fails inside
            // one. They are skipped while an outer transaction remains open.
            super.endTransaction();
            u0.b_2 frameworkDb = (u0.b_2) writableDb;
            frameworkDb.e("PRAGMA wal_checkpoint(FULL)").close();
            if (!frameworkDb.b.inTransaction()) {
                frameworkDb.d("VACUUM");
            }
        }
    }

    @Override
    public final PlanDao getPlanDao() {
        PlanDao planDao;
        // Double-checked locking. The volatile fast path avoids the lock, and the recheck inside
        // it keeps one shared PlanDao per database.
        if (this.planDao != null) {
            return this.planDao;
        }
        synchronized (this) {
            if (this.planDao == null) {
                this.planDao = new PlanDao(this);
            }
            planDao = this.planDao;
        }
        return planDao;
    }
}
