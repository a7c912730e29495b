package com.code.bibleproject.morning_night_prayer.db;

import app.util2.AppUtils;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.l_2;

public abstract class MorningPrayerDatabase extends RoomDatabase {

    public abstract MorningPrayerDao morningPrayerDao();

    private static MorningPrayerDatabase INSTANCE;

    /**
     * The method is synchronized so that concurrent first calls build a single instance.
     */
    public static synchronized MorningPrayerDatabase getInstance(Context context){

        if(INSTANCE == null){

            // The application context keeps the singleton from holding on to an activity.
            l_2 bd = AppUtils.buildRoomDatabase(
                    context.getApplicationContext(), MorningPrayerDatabase.class, "morning_prayer.db");

            // allow queries on the main thread
            bd.h = true;
            INSTANCE = (MorningPrayerDatabase) bd.b();
        }

        return INSTANCE;
    }
}
