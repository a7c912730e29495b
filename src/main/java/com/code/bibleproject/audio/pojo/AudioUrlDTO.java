package com.code.bibleproject.audio.pojo;

/**
 * An entry of "audioList"."<type>" in the audio list JSON: one chapter's audio file.
 */
public class AudioUrlDTO {
    private String url;
    private int book;
    private int chapter;
    private int version;
    private long size;
    private String lang;

    public String getUrl() {
        return url;
    }

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public String getLang() {
        return lang;
    }
}
