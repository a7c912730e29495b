/*
 * Provides one shared Room database, morning_prayer.db, which exposes MorningPrayerDao;
 * getInstance builds it on first use.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.room.Room;

import android.content.Context;

import androidx.room.RoomDatabase;

public abstract class MorningPrayerDatabase extends RoomDatabase {

    public abstract MorningPrayerDao morningPrayerDao();

    private static MorningPrayerDatabase INSTANCE;

    public static synchronized MorningPrayerDatabase getInstance(Context context){

        // The synchronized method makes this null check and the build a single step, so two first
        // callers cannot each create a database.
        if(INSTANCE == null){

            // The application context is used so the singleton does not keep the caller's own
            // context alive.
            RoomDatabase.Builder bd = Room.databaseBuilder(
                    context.getApplicationContext(), MorningPrayerDatabase.class, "morning_prayer.db");

            // allow queries on the main thread
            bd.allowMainThreadQueries();
            INSTANCE = (MorningPrayerDatabase) bd.build();
        }

        return INSTANCE;
    }
}
