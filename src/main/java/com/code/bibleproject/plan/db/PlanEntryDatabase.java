/*
 * Abstract Room database for plans, exposing its PlanDao and a static instance slot.
 */
package com.code.bibleproject.plan.db;

import plandao.PlanDao;

import androidx.room.RoomDatabase;

public abstract class PlanEntryDatabase extends RoomDatabase {
    public static PlanEntryDatabase instance;

    public abstract PlanDao getPlanDao();
}
