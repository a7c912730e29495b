/*
 * Mutable record for one dated prayer row. It implements PrayerEntity with plain field getters and
 * setters and does no validation. The field names match the night_prayer columns, where year,
 * month and day form the primary key and NightPrayerRepository keeps is_favorite at 0 or 1.
 */
package com.code.bibleproject.morning_night_prayer.db;

public class NightPrayerEntity implements PrayerEntity {

    private int year;
    private int month;
    private int day;
    private int book;
    private int chapter;
    private int verse;
    private String prayer;
    private String img_path;
    /**
     * Stored as an int rather than a boolean: the repository writes 1 for a favorite and 0
     * otherwise.
     */
    private int is_favorite;



    /**
     * Leaves every field at its default: the numbers are 0, and prayer and img_path are null.
     */
    public NightPrayerEntity() {
    }

    /**
     * Sets only the key fields; the reference, text and favorite flag stay at 0 or null until set.
     * An entity inserted as it stands therefore stores book, chapter and verse as 0.
     */
    public NightPrayerEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // getters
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


    // setters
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
}
