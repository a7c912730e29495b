/*
 * Keeps one process-wide Room database for devotions, built lazily under a class lock so that
 * concurrent first callers get the same instance. It is built from the application context and
 * allows main-thread queries, so DAO calls may run on the UI thread.
 */
package com.code.bibleproject.dailydevotion.db;

import androidx.room.Room;

import android.content.Context;

import androidx.room.RoomDatabase;

public abstract class DailyDevotionDatabase extends RoomDatabase {
    private static DailyDevotionDatabase INSTANCE;
    public abstract DailyDevotionDao dailyDevotionDao();
    public static synchronized DailyDevotionDatabase getInstance(Context context) {
        if(INSTANCE==null){
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                    DailyDevotionDatabase.class, "daily_devotion.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
