/*
 * Wraps the devotion DAO taken from the shared database singleton and passes most calls straight
 * through. On top of that, it toggles favourites by reading, changing and writing back one row,
 * and it looks rows up by CalendarDate.
 */
package com.code.bibleproject.dailydevotion.db;

import android.content.Context;

import java.util.List;

import calendar.CalendarDate;

public class DailyDevotionRepository {
    protected DailyDevotionDao dailyDevotionDao;

    public DailyDevotionRepository(Context context){
        // Every repository gets the same database instance, and so shares its DAO.
        DailyDevotionDatabase database = DailyDevotionDatabase.getInstance(context);
        dailyDevotionDao = database.dailyDevotionDao();
    }

    public List<DailyDevotionEntity> getAllFavoritesMorningPrayerEntities(){
        return dailyDevotionDao.getAllFavoritesMorningPrayerEntities();
    }

    public List<DailyDevotionEntity> getAllMorningPrayerEntities(){
        return dailyDevotionDao.getAllMorningPrayerEntities();
    }

    public DailyDevotionEntity getDailyDevotionEntity(int year, int month, int day) {
        return dailyDevotionDao.getDailyDevotionEntity(year, month, day);
    }

    public long insertDailyDevotionEntity(DailyDevotionEntity value) {
        return dailyDevotionDao.insertDailyDevotionEntity(value);
    }

    public void updateDailyDevotionEntity(DailyDevotionEntity value) {
        dailyDevotionDao.updateDailyDevotionEntity(value);
    }

    /**
     * The read and the update are separate DAO calls, each in its own transaction; if no row
     * exists for the date, nothing happens.
     */
    public void updateFavoriteDailyDevotionEntity(int year, int month, int day) {
        DailyDevotionEntity value = dailyDevotionDao.getDailyDevotionEntity(year, month, day);
        if(value != null) {
            value.setIs_favorite(1);
            dailyDevotionDao.updateDailyDevotionEntity(value);
        }
    }

    /**
     * Same lookup-then-write as above, but it sets the flag to 0 so the row drops out of the
     * favourites query.
     */
    public void updateUnfavorableDailyDevotionEntity(int year, int month, int day) {
        DailyDevotionEntity value = dailyDevotionDao.getDailyDevotionEntity(year, month, day);
        if(value != null) {
            value.setIs_favorite(0);
            dailyDevotionDao.updateDailyDevotionEntity(value);
        }
    }

    /**
     * A null date returns null without touching the database. Otherwise the date's year, month and
     * day are passed as they stand, so they must use the same numbering as the stored rows.
     */
    public DailyDevotionEntity getDailyDevotionEntity(CalendarDate date){
        if(date!=null)
            return dailyDevotionDao.getDailyDevotionEntity(date.year, date.month, date.day);
        return null;
    }
}
