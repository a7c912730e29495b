package com.code.bibleproject.dailycomm.db;

import androidx.room.RoomDatabase;
import androidx.work.B_2;

/**
 * Room database of the daily progress (daily_comm: one row per day with the state of each daily task). The generated subclass creates and caches its DAO.
 */
public abstract class DailyCommDatabase extends RoomDatabase {
    public static DailyCommDatabase instance;

    public abstract B_2 progressDao();
}
