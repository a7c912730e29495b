/*
 * Thin layer over the morning DAO, which it obtains from MorningPrayerDatabase once at
 * construction. Most methods pass straight through. The two favorite methods read the row for a
 * date, change is_favorite, and write the whole entity back.
 */
package com.code.bibleproject.morning_night_prayer.db;

import androidx.lifecycle.LiveData;

import android.content.Context;


import java.util.List;

public class MorningPrayerRepository {

    protected MorningPrayerDao morningPrayerDao;

    public MorningPrayerRepository(Context context) {

        // The DAO is fetched once here, and every later call on this repository goes through this
        // same object.
        morningPrayerDao = MorningPrayerDatabase.getInstance(context).morningPrayerDao();

    }

    public List<MorningPrayerEntity> getAllFavoritesMorningPrayerEntities() {

        return morningPrayerDao.getAllFavoritesMorningPrayerEntities();

    }

    public List<MorningPrayerEntity> getAllMorningPrayerEntities() {

        return morningPrayerDao.getAllMorningPrayerEntities();

    }

    public MorningPrayerEntity getMorningPrayerEntity(int year, int month, int day) {

        return morningPrayerDao.getMorningPrayerEntity(year, month, day);

    }

    public LiveData getMorningPrayerEntityLiveData(int year, int month, int day) {

        return morningPrayerDao.getMorningPrayerEntityLiveData(year, month, day);

    }

    public long insertMorningPrayerEntity(MorningPrayerEntity morningPrayerEntity) {

        return morningPrayerDao.insertMorningPrayerEntity(morningPrayerEntity);

    }

    /**
     * Does nothing when no row exists for the given date. Otherwise it sets the flag to 1 and
     * writes every field of the entity back through an update.
     */
    public void updateFavoriteMorningPrayerEntity(int year, int month, int day) {

        MorningPrayerEntity morningPrayerEntity = morningPrayerDao.getMorningPrayerEntity(year, month, day);

        if (morningPrayerEntity != null) {

            morningPrayerEntity.setIs_favorite(1);
            morningPrayerDao.updateMorningPrayerEntity(morningPrayerEntity);

        }

    }

    public void updateMorningPrayerEntity(MorningPrayerEntity morningPrayerEntity) {

        morningPrayerDao.updateMorningPrayerEntity(morningPrayerEntity);

    }

    /**
     * Mirrors updateFavoriteMorningPrayerEntity but sets the flag to 0. It is also a no-op for a
     * date with no row.
     */
    public void updateUnfavorableMorningPrayerEntity(int year, int month, int day) {

        MorningPrayerEntity morningPrayerEntity = morningPrayerDao.getMorningPrayerEntity(year, month, day);

        if (morningPrayerEntity != null) {

            morningPrayerEntity.setIs_favorite(0);
            morningPrayerDao.updateMorningPrayerEntity(morningPrayerEntity);

        }

    }

}
