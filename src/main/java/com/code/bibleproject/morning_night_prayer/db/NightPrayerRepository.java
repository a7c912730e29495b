/*
 * Thin facade over NightPrayerDao, obtained once from the NightPrayerDatabase singleton when the
 * repository is constructed. Reads and writes are forwarded directly and run on the caller's
 * thread, except getNightPrayerEntityLiveData, which returns an observable result. The two
 * favorite methods read, modify and write: they load the row for a date, change is_favorite, and
 * write the whole entity back.
 */
package com.code.bibleproject.morning_night_prayer.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

public class NightPrayerRepository {

    protected NightPrayerDao nightPrayerDao;

    public NightPrayerRepository(Context context) {
        nightPrayerDao = NightPrayerDatabase.getInstance(context).nightPrayerDao();
    }

    public List<NightPrayerEntity> getAllFavoritesNightPrayerEntities() {
        return nightPrayerDao.getAllFavoritesNightPrayerEntities();
    }


    public List<NightPrayerEntity> getAllNightPrayerEntities() {
        return nightPrayerDao.getAllNightPrayerEntities();
    }

    public NightPrayerEntity getNightPrayerEntity(int year, int month, int day) {
        return nightPrayerDao.getNightPrayerEntity(year, month, day);
    }

    public LiveData<NightPrayerEntity> getNightPrayerEntityLiveData(int year, int month, int day) {
        return nightPrayerDao.getNightPrayerEntityLiveData(year, month, day);
    }
    public long insertNightPrayerEntity(NightPrayerEntity prayerEntity){
        return nightPrayerDao.insertNightPrayerEntity(prayerEntity);
    }

    /**
     * Does nothing when no row exists for the date. Otherwise it sets is_favorite to 1 and
     * rewrites the row with the other fields exactly as they were just read.
     */
    public void updateFavoriteNightPrayerEntity(int year, int month, int day) {
        NightPrayerEntity nightPrayerEntity = nightPrayerDao.getNightPrayerEntity(year, month, day);
        if (nightPrayerEntity != null) {
            nightPrayerEntity.setIs_favorite(1);
            nightPrayerDao.updateNightPrayerEntity(nightPrayerEntity);
        }
    }

    public void updateNightPrayerEntity(NightPrayerEntity prayerEntity) {
        nightPrayerDao.updateNightPrayerEntity(prayerEntity);
    }

    /**
     * Same steps as the favorite method, but it stores 0.
     */
    public void updateUnfavorableNightPrayerEntity(int year, int month, int day) {
        NightPrayerEntity nightPrayerEntity = nightPrayerDao.getNightPrayerEntity(year, month, day);
        if (nightPrayerEntity != null) {
            nightPrayerEntity.setIs_favorite(0);
            nightPrayerDao.updateNightPrayerEntity(nightPrayerEntity);
        }
    }


}
