package com.code.bibleproject.daily_img.basic;

/**
 * One picture of the daily image config: where to fetch it, its name ("1.jpg") and version.
 */
public class ConfDailyImg {
    public String httpUrl;
    public String fileName;
    public int cVersion;
}
