/*
 * Mirrors an audio_store row with id, type, book, chapter, file path and version, the column set
 * the 2 to 3 migration copies before language is added. Fields are plain and mutable, with zero or
 * null defaults.
 */
package com.code.bibleproject.audio.db;

public class AudioStoreEntityV2 {
    private int id;
    int type;
    int book;
    int chapter;
    String filePath;
    /**
     * Corresponds to the version column that the 1 to 2 migration adds with a default of 0.
     */
    int version;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setBook(int book) {
        this.book = book;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Uses the same AudioStoreEntity label as the other row classes.
        return "AudioStoreEntity{" +
                "id=" + id +
                ", type=" + type +
                ", book=" + book +
                ", chapter=" + chapter +
                ", filePath='" + filePath + '\'' +
                ", version=" + version +
                '}';
    }
}
