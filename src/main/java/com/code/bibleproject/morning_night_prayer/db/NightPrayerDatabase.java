package com.code.bibleproject.morning_night_prayer.db;

import app.util2.a_2;

import android.content.Context;

import androidx.room.l_2;
import androidx.room.n_2;

/**
 * Holds the night_prayer table, kept in its own file separate from the morning database.
 */
public abstract class NightPrayerDatabase extends n_2 {

    /**
     * One shared instance, built lazily under the class lock.
     */
    private static NightPrayerDatabase INSTANCE;

    public static synchronized NightPrayerDatabase getInstance(Context context) {

        if (INSTANCE == null) {

            // Uses the application context so the singleton never keeps an Activity alive.
            l_2 builder = a_2.g(context.getApplicationContext(), NightPrayerDatabase.class, "night_prayer.db");

            builder.h = true;
            INSTANCE = (NightPrayerDatabase) builder.b();

        }

        return INSTANCE;

    }

    public abstract NightPrayerDao nightPrayerDao();

}
