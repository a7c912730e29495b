/*
 * Data-access contract for night_prayer rows addressed by year, month and day. Callers can list
 * all rows or only favorites, fetch one date directly or as LiveData, and insert or update a row.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.lifecycle.LiveData;


import java.util.List;

public interface NightPrayerDao {

    List<NightPrayerEntity> getAllFavoritesNightPrayerEntities();

    List<NightPrayerEntity> getAllNightPrayerEntities();

    NightPrayerEntity getNightPrayerEntity(int year, int month, int day);

    /**
     * Returns raw LiveData. The implementation emits the entity for that date, or null when no row
     * matches.
     */
    LiveData getNightPrayerEntityLiveData(int year, int month, int day);

    long insertNightPrayerEntity(NightPrayerEntity nightPrayerEntity);

    void updateNightPrayerEntity(NightPrayerEntity nightPrayerEntity);
    
}
