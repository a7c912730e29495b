/*
 * Holds the fields of one chapter's audio file with a getter and setter for each.
 * ConfAudioData.addAudioUrl files each entity under its audio_type, then its book, then its
 * chapter, so a later entity with the same three values replaces the earlier one.
 */
package com.code.bibleproject.audio.db;

/**
 * The audio file of one chapter of one audio type: where to download it, its version, size in
 * bytes and language number (ModelAudio.getLanguageNum).
 */
public class AudioUrlEntity {
    private String url;
    /**
     * The audio type this file belongs to, and the first key under which ConfAudioData.audioUrlMap
     * files it.
     */
    private int audio_type;
    private int book;
    private int chapter;
    private int version;
    /**
     * A long, so sizes of 2 GB and more fit.
     */
    private long size;
    private int language;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAudio_type() {
        return audio_type;
    }

    public void setAudio_type(int audio_type) {
        this.audio_type = audio_type;
    }

    public int getBook() {
        return book;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }
}
