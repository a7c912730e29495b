/*
 * Declares the read and write operations on daily devotion rows, keyed by year, month and day;
 * DailyDevotionDao_Impl implements them on a Room database.
 */
package com.code.bibleproject.dailydevotion.db;

import java.util.List;

public interface DailyDevotionDao {
    List<DailyDevotionEntity> getAllMorningPrayerEntities();
    List<DailyDevotionEntity> getAllFavoritesMorningPrayerEntities();
    DailyDevotionEntity getDailyDevotionEntity(int year, int month, int day);
    long insertDailyDevotionEntity(DailyDevotionEntity value);
    void updateDailyDevotionEntity(DailyDevotionEntity value);
}
