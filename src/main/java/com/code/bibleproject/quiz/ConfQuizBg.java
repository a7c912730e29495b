package com.code.bibleproject.quiz;

/**
 * One level-path background: type 1 names a drawable in url, type 2 is an image to download.
 */
public class ConfQuizBg {
    public int index;
    public int type;
    public int configVersion;
    public String url;
}
