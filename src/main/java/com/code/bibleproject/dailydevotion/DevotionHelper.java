/*
 * Turns a devotion date into the texts, reference, picture and favorite flag a screen shows. Items
 * come from ModelDevotion, verse texts from ModelBible and the picture from ModelDailyImage. Each
 * getter takes a possibly null item and returns "", null or false for it instead of failing. The
 * favorite flag goes through a new DailyDevotionRepository built on ModelDevotion.context, so
 * ModelDevotion.init must have run first.
 */
package com.code.bibleproject.dailydevotion;

import com.code.bibleproject.bible.ModelBible;
import com.code.bibleproject.daily_img.basic.DailyImage;
import com.code.bibleproject.daily_img.basic.ImgInfo;
import com.code.bibleproject.daily_img.basic.ModelDailyImage;
import com.code.bibleproject.dailydevotion.bean.ConfDevotionItem;
import com.code.bibleproject.dailydevotion.db.DailyDevotionEntity;
import com.code.bibleproject.dailydevotion.db.DailyDevotionRepository;

import calendar.CalendarDate;

/**
 * Reads the devotion of a date from the devotion config, and keeps its favorite flag in the
 * devotion database (a row is written the first time a devotion is marked).
 */
public final class DevotionHelper {

    /**
     * Static helpers only; no instances.
     */
    private DevotionHelper() {
    }

    public static ConfDevotionItem getConfDevotionItem(int year, int month, int day) {
        return ModelDevotion.getDevotionItem(year, month, day);
    }

    public static ConfDevotionItem getConfDevotionItem(CalendarDate date) {
        return getConfDevotionItem(date.year, date.month, date.day);
    }

    public static String getDailyDevotionItem_Title(ConfDevotionItem item) {
        return item == null ? "" : item.getTitle();
    }

    public static String getDailyDevotionItem_Devotion(ConfDevotionItem item) {
        return item == null ? "" : item.getDevotion();
    }

    public static String getDailyDevotionItem_Prayer(ConfDevotionItem item) {
        return item == null ? "" : item.getPrayer();
    }

    /**
     * The verses verse_start..verse_end, one after another.
     */
    public static String getDailyDevotionItem_VerseText(ConfDevotionItem item) {
        if (item == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Both ends are inclusive and verses missing from ModelBible are skipped: for verse_start
        // 3 and verse_end 5 it looks up 3, 4 and 5, trims each and joins them with one space. An
        // end below the start gives "".
        for (int verse = item.getVerse_start(); verse <= item.getVerse_end(); verse++) {
            String value = ModelBible.getVerseValue(item.getBook(), item.getChapter(), verse);
            if (value != null) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(value.trim());
            }
        }
        return text.toString();
    }

    /**
     * "<book name> <chapter>:<start>" or "<book name> <chapter>:<start>-<end>".
     */
    public static String getDailyDevotionItem_BookChapterVerse(ConfDevotionItem item) {
        if (item == null) {
            return "";
        }
        String text = ModelBible.getBookName(item.getBook()) + " " + item.getChapter() + ":" + item.getVerse_start();
        // The range suffix appears only when the end is past the start: chapter 3, start 16, end
        // 16 gives "Name 3:16"; end 18 gives "Name 3:16-18".
        return item.getVerse_end() > item.getVerse_start() ? text + "-" + item.getVerse_end() : text;
    }

    public static ImgInfo getDailyDevotionItem_ImgInfo(ConfDevotionItem item) {
        if (item == null) {
            return null;
        }
        // The item's img is a file name looked up in the daily image config; a name the config
        // lacks yields null rather than an ImgInfo.
        DailyImage image = ModelDailyImage.getDailyDevotionImg(item.getImg());
        return image == null ? null : new ImgInfo(image.httpUrl, image.cVersion);
    }

    public static boolean getDailyDevotionItem_IsFavorite(ConfDevotionItem item) {
        if (item == null) {
            return false;
        }
        DailyDevotionEntity entity = new DailyDevotionRepository(ModelDevotion.context)
                .getDailyDevotionEntity(item.getYear(), item.getMonth(), item.getDay());
        // No row yet means not favorite, and only the stored value 1 counts as favorite.
        return entity != null && entity.getIs_favorite() == 1;
    }

    public static void setDailyDevotionItem_IsFavorite(int year, int month, int day, boolean isFavorite) {
        DailyDevotionRepository repository = new DailyDevotionRepository(ModelDevotion.context);
        DailyDevotionEntity entity = repository.getDailyDevotionEntity(year, month, day);
        // An existing row keeps all its other columns; only the flag changes.
        if (entity != null) {
            entity.setIs_favorite(isFavorite ? 1 : 0);
            repository.updateDailyDevotionEntity(entity);
            return;
        }
        // For a date the config does not hold, this is a fallback item dated to the requested day,
        // so the inserted row stores that day with the fallback's verses and texts.
        ConfDevotionItem item = getConfDevotionItem(year, month, day);
        entity = new DailyDevotionEntity(year, month, day);
        entity.setBook(item.getBook());
        entity.setChapter(item.getChapter());
        entity.verse_start = item.getVerse_start();
        entity.verse_end = item.getVerse_end();
        entity.img_path = item.getImg();
        entity.title = item.getTitle();
        entity.devotion = item.getDevotion();
        entity.prayer = item.getPrayer();
        entity.setIs_favorite(isFavorite ? 1 : 0);
        // The whole devotion is copied into the row, so the favorite entry carries its texts even
        // if the config later changes.
        repository.insertDailyDevotionEntity(entity);
    }

    public static void setDailyDevotionItem_IsFavorite(ConfDevotionItem item, boolean isFavorite) {
        // The item must not be null; its own date selects the row.
        setDailyDevotionItem_IsFavorite(item.getYear(), item.getMonth(), item.getDay(), isFavorite);
    }
}
