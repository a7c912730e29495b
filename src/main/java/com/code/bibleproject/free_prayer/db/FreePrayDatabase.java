package com.code.bibleproject.free_prayer.db;

import androidx.room.RoomDatabase;
import androidx.work.B_2;

/**
 * Room database of the free prayers (free_pray: one row per day with the prayers said). The generated subclass creates and caches its DAO.
 */
public abstract class FreePrayDatabase extends RoomDatabase {
    public static FreePrayDatabase instance;

    public abstract B_2 prayerDao();
}
