/*
 * Keeps a single process-wide NightPrayerDatabase backed by the file night_prayer.db, builds it
 * lazily on the first request, and exposes the night DAO.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;


import android.content.Context;


public abstract class NightPrayerDatabase extends RoomDatabase {

    private static NightPrayerDatabase INSTANCE;

    /**
     * synchronized makes the first build happen only once, even when several threads call this at
     * the same time.
     */
    public static synchronized NightPrayerDatabase getInstance(Context context) {

        if (INSTANCE == null) {

            // The application context is used so the singleton does not keep a shorter-lived
            // context alive.
            RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), NightPrayerDatabase.class, "night_prayer.db");

            // Allows queries on the main thread. Without this, Room throws on such calls.
            builder.allowMainThreadQueries();
            INSTANCE = (NightPrayerDatabase) builder.build();

        }

        return INSTANCE;

    }

    public abstract NightPrayerDao nightPrayerDao();

}
