/*
 * Holds one daily_devotion row in memory. Its public fields match the table's twelve columns by
 * name, and DailyDevotionDao_Impl reads and writes those fields directly. The getters and setters
 * serve other callers, such as the repository's setIs_favorite calls.
 */
package com.code.bibleproject.dailydevotion.db;

public class DailyDevotionEntity {
    public DailyDevotionEntity(){}
    /**
     * Sets only the key; the other ints stay 0 and the strings stay null, which the insert adapter
     * stores as 0 and NULL.
     */
    public DailyDevotionEntity(int year, int month, int day){
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Together, year, month and day form the table's primary key, and an update chooses its target
     * row from these three values.
     */
    public int year;
    public int month;
    public int day;
    /**
     * The book, chapter and verse range are stored as given; nothing here checks their ranges.
     */
    public int book;
    public int chapter;
    public int verse_start;
    public int verse_end;
    public String img_path;
    /**
     * Favourite flag stored as an int: the favourites query matches exactly 1, and the repository
     * writes 1 or 0.
     */
    public int is_favorite;
    public String title;
    public String devotion;
    public String prayer;

    public int getBook() {
        return this.book;
    }

    public int getChapter() {
        return this.chapter;
    }

    public int getDay() {
        return this.day;
    }

    public String getDevotion() {
        return this.devotion;
    }

    public String getImg_path() {
        return this.img_path;
    }

    public int getIs_favorite() {
        return this.is_favorite;
    }

    public int getMonth() {
        return this.month;
    }

    public String getPrayer() {
        return this.prayer;
    }

    public String getTitle() {
        return this.title;
    }

    public int getVerse_end() {
        return this.verse_end;
    }

    public int getVerse_start() {
        return this.verse_start;
    }

    public int getYear() {
        return this.year;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDevotion(String devotion) {
        this.devotion = devotion;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPrayer(String prayer) {
        this.prayer = prayer;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerse_end(int verse_end) {
        this.verse_end = verse_end;
    }

    public void setVerse_start(int verse_start) {
        this.verse_start = verse_start;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
