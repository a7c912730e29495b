/*
 * Plain data holder for one morning prayer row. The year, month and day fields form the table key,
 * book, chapter and verse point to a scripture reference, prayer and img_path are nullable text,
 * and is_favorite is an int flag. The getters and setters implement PrayerEntity.
 */
package com.code.bibleproject.morning_night_prayer.db;

public class MorningPrayerEntity implements PrayerEntity {

    private int year, month, day;
    private int book, chapter, verse;
    private String prayer, img_path;
    /**
     * Kept as an int rather than a boolean. The repository writes 1 to mark a favorite and 0 to
     * clear it.
     */
    private int is_favorite;

    @Override
    public int getBook() {

        return book;

    }

    @Override
    public int getChapter() {

        return chapter;

    }

    @Override
    public int getDay() {

        return day;

    }

    @Override
    public String getImg_path() {

        return img_path;

    }

    @Override
    public int getIs_favorite() {

        return is_favorite;

    }

    @Override
    public int getMonth() {

        return month;

    }

    @Override
    public String getPrayer() {

        return prayer;

    }

    @Override
    public int getVerse() {

        return verse;

    }

    @Override
    public int getYear() {

        return year;

    }

    @Override
    public void setBook(int book) {

        this.book = book;

    }

    @Override
    public void setChapter(int chapter) {

        this.chapter = chapter;

    }

    @Override
    public void setDay(int day) {

        this.day = day;

    }

    @Override
    public void setImg_path(String img_path) {

        this.img_path = img_path;

    }

    @Override
    public void setIs_favorite(int is_favorite) {

        this.is_favorite = is_favorite;

    }

    @Override
    public void setMonth(int month) {

        this.month = month;

    }

    @Override
    public void setPrayer(String prayer) {

        this.prayer = prayer;

    }

    @Override
    public void setVerse(int verse) {

        this.verse = verse;

    }

    @Override
    public void setYear(int year) {

        this.year = year;

    }

    /**
     * Sets only the key. The other ints stay 0 and both strings stay null until their setters are
     * called.
     */
    public MorningPrayerEntity(int year, int month, int day) {

        this.year = year;
        this.month = month;
        this.day = day;

    }

    /**
     * No-arg constructor for code that fills every field through the setters.
     */
    public MorningPrayerEntity() {}
    
}
