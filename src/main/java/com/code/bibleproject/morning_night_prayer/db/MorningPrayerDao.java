/*
 * Declares the morning_prayer table operations, keyed by year, month and day: an insert that
 * returns a row id, an update, single-row and observable lookups, and full and favorites-only
 * listings.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface MorningPrayerDao {
    long insertMorningPrayerEntity(MorningPrayerEntity entity);

    void updateMorningPrayerEntity(MorningPrayerEntity entity);

    MorningPrayerEntity getMorningPrayerEntity(int year, int month, int day);

    LiveData<MorningPrayerEntity> getMorningPrayerEntityLiveData(int year, int month, int day);

    List<MorningPrayerEntity> getAllMorningPrayerEntities();

    List<MorningPrayerEntity> getAllFavoritesMorningPrayerEntities();
}
