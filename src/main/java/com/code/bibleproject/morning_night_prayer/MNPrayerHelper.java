/*
 * Joins the morning and night prayer configs to the two prayer databases for a single date. Prayer
 * content comes from ModelMorningPrayer or ModelNightPrayer, chosen by isMorning, with a year
 * fallback when the config lacks the date. The text, reference and picture getters turn an item,
 * which may be null, into display values. The favorite flag lives in MorningPrayerRepository or
 * NightPrayerRepository rows, looked up per date and created on the first write.
 */
package com.code.bibleproject.morning_night_prayer;

import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.morning_night_prayer.bean.ConfPrayerItem;
import com.code.bibleproject.morning_night_prayer.db.MorningPrayerEntity;
import com.code.bibleproject.morning_night_prayer.db.MorningPrayerRepository;
import com.code.bibleproject.morning_night_prayer.db.NightPrayerEntity;
import com.code.bibleproject.morning_night_prayer.db.NightPrayerRepository;
import com.code.bibleproject.morning_night_prayer.db.PrayerEntity;

import calendar.CalendarDate;

/**
 * Reads the morning and night prayer of a date from the two prayer configs, and keeps the
 * favorite flag in the prayer databases (a row is written the first time a prayer is marked).
 */
public final class MNPrayerHelper {

    private MNPrayerHelper() {
    }

    /**
     * The prayer of that date; a date the config does not hold gets (dated to it) the prayer of the
     * same month and day in the config's year.
     */
    public static ConfPrayerItem getConfPrayerItem(int year, int month, int day, boolean isMorning) {
        ConfPrayerItem item = isMorning ? ModelMorningPrayer.getPrayerItem(year, month, day)
                : ModelNightPrayer.getPrayerItem(year, month, day);
        if (item != null) {
            return item;
        }
        // The first config item gives the config's year, and when the requested year is that year
        // the date is truly missing. Example: with a 2024 config, a request for 2025/3/5 finds no
        // key 2025_3_5, so the 2024/3/5 item is copied and dated 2025/3/5. A month and day missing
        // from the config year still gives null.
        ConfPrayerItem first = isMorning ? ModelMorningPrayer.getPrayerItem(1) : ModelNightPrayer.getPrayerItem(1);
        if (first == null || first.year == year) {
            return null;
        }
        ConfPrayerItem same = isMorning ? ModelMorningPrayer.getPrayerItem(first.year, month, day)
                : ModelNightPrayer.getPrayerItem(first.year, month, day);
        if (same == null) {
            return null;
        }
        // A new item is built so that the cached config item keeps its own date.
        item = new ConfPrayerItem();
        item.year = year;
        item.month = month;
        item.day = day;
        item.book = same.book;
        item.chapter = same.chapter;
        item.verse = same.verse;
        item.prayer = same.prayer;
        item.img = same.img;
        return item;
    }

    public static ConfPrayerItem getConfPrayerItem(CalendarDate date, boolean isMorning) {
        return getConfPrayerItem(date.year, date.month, date.day, isMorning);
    }

    public static String getConfPrayerItem_Prayer(ConfPrayerItem item) {
        // A null item gives an empty string rather than null.
        return item == null ? "" : item.prayer;
    }

    public static String getConfPrayerItem_VerseText(ConfPrayerItem item) {
        return item == null ? "" : ModelBible.getVerseValue(item.book, item.chapter, item.verse);
    }

    /**
     * "<book name> <chapter>:<verse>", e.g. "Psalms 23:1".
     */
    public static String getConfPrayerItem_BookChapterVerse(ConfPrayerItem item) {
        if (item == null) {
            return "";
        }
        return ModelBible.getBookName(item.book) + " " + item.chapter + ":" + item.verse;
    }

    public static ImgInfo getConfPrayerItem_ImgInfo(ConfPrayerItem item, boolean isMorning) {
        if (item == null) {
            return null;
        }
        DailyImage image = ModelDailyImage.getDailyImg(item.img, isMorning);
        // Null when the daily image config has no entry for the item's picture; only its url and
        // version are passed on.
        return image == null ? null : new ImgInfo(image.httpUrl, image.cVersion);
    }

    /**
     * Each call builds a fresh repository, and both take ModelMorningPrayer.context, so
     * ModelMorningPrayer.init must have run before any favorite lookup or write.
     */
    private static PrayerEntity findEntity(int year, int month, int day, boolean isMorning) {
        if (isMorning) {
            return new MorningPrayerRepository(ModelMorningPrayer.context).getMorningPrayerEntity(year, month, day);
        }
        return new NightPrayerRepository(ModelMorningPrayer.context).getNightPrayerEntity(year, month, day);
    }

    public static boolean getConfPrayerItem_IsFavorite(int year, int month, int day, boolean isMorning) {
        PrayerEntity entity = findEntity(year, month, day, isMorning);
        // A date with no stored row counts as not favorite; the flag is stored as 1 or 0.
        return entity != null && entity.getIs_favorite() == 1;
    }

    public static boolean getConfPrayerItem_IsFavorite(CalendarDate date, boolean isMorning) {
        return getConfPrayerItem_IsFavorite(date.year, date.month, date.day, isMorning);
    }

    public static void setConfPrayerItem_IsFavorite(int year, int month, int day, boolean isFavorite, boolean isMorning) {
        PrayerEntity entity = findEntity(year, month, day, isMorning);
        boolean isNew = entity == null;
        // On the first mark of a date, the row is filled from the config so it holds the verse,
        // prayer and picture on its own; with no config item it carries only the date and the
        // flag.
        if (isNew) {
            ConfPrayerItem item = getConfPrayerItem(year, month, day, isMorning);
            entity = isMorning ? new MorningPrayerEntity(year, month, day) : new NightPrayerEntity(year, month, day);
            if (item != null) {
                entity.setBook(item.book);
                entity.setChapter(item.chapter);
                entity.setVerse(item.verse);
                entity.setPrayer(item.prayer);
                entity.setImg_path(item.img);
            }
        }
        entity.setIs_favorite(isFavorite ? 1 : 0);
        if (isMorning) {
            MorningPrayerRepository repository = new MorningPrayerRepository(ModelMorningPrayer.context);
            // Rows built here are inserted and rows read back are updated; the casts hold because
            // the entity was found or built with the same isMorning.
            if (isNew) {
                repository.insertMorningPrayerEntity((MorningPrayerEntity) entity);
            } else {
                repository.updateMorningPrayerEntity((MorningPrayerEntity) entity);
            }
        } else {
            NightPrayerRepository repository = new NightPrayerRepository(ModelMorningPrayer.context);
            if (isNew) {
                repository.insertNightPrayerEntity((NightPrayerEntity) entity);
            } else {
                repository.updateNightPrayerEntity((NightPrayerEntity) entity);
            }
        }
    }
}
