/*
 * Declares getters and setters for a dated prayer record: year, month and day, a book, chapter and
 * verse, the prayer text, an image path and an integer favorite flag. NightPrayerEntity implements
 * it.
 */
package com.code.bibleproject.morning_night_prayer.db;

public interface PrayerEntity {
    int getBook();

    int getChapter();

    int getDay();

    String getImg_path();

    int getIs_favorite();

    int getMonth();

    String getPrayer();

    int getVerse();

    int getYear();

    void setBook(int book);

    void setChapter(int chapter);

    void setDay(int day);

    void setImg_path(String img_path);

    void setIs_favorite(int is_favorite);

    void setMonth(int month);

    void setPrayer(String prayer);

    void setVerse(int verse);

    void setYear(int year);
}
