package com.code.bibleproject.dailydevotion.bean;

/**
 * The devotion of one date: its verses (book, chapter, verse_start..verse_end), title, devotion
 * and prayer texts and the file name of its picture in the daily image config.
 */
public class ConfDevotionItem {
    private int year;
    private int month;
    private int day;
    private int book;
    private int chapter;
    private int verse_start;
    private int verse_end;
    private String title;
    private String devotion;
    private String prayer;
    private String img;

    /**
     * This devotion shown on another date.
     */
    public ConfDevotionItem withDate(int year, int month, int day) {
        ConfDevotionItem item = new ConfDevotionItem();
        item.year = year;
        item.month = month;
        item.day = day;
        item.book = book;
        item.chapter = chapter;
        item.verse_start = verse_start;
        item.verse_end = verse_end;
        item.title = title;
        item.devotion = devotion;
        item.prayer = prayer;
        item.img = img;
        return item;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVerse_start() {
        return verse_start;
    }

    public int getVerse_end() {
        return verse_end;
    }

    public String getTitle() {
        return title;
    }

    public String getDevotion() {
        return devotion;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getImg() {
        return img;
    }
}
