package com.code.bibleproject.morning_night_prayer.bean;

/**
 * The prayer of one date: the verse it rests on (book, chapter, verse of the Bible), the prayer
 * text and the file name of its picture in the daily image config.
 */
public class ConfPrayerItem {
    public int year;
    public int month;
    public int day;
    public int book;
    public int chapter;
    public int verse;
    public String prayer;
    public String img;
}
