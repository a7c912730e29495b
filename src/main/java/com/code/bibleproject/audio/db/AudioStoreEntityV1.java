/*
 * Mirrors an audio_store row with only id, type, book, chapter and file path, the columns the 1 to
 * 2 migration copies from the old table. Fields are plain and mutable, with zero or null defaults.
 */
package com.code.bibleproject.audio.db;

public class AudioStoreEntityV1 {
    private int id;
    int type;
    int book;
    int chapter;
    /**
     * Nullable, like the file_path column.
     */
    String filePath;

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

    @Override
    public String toString() {
        // The label reads AudioStoreEntity, so log output does not show which of the row classes
        // produced it.
        return "AudioStoreEntity{" +
                "id=" + id +
                ", type=" + type +
                ", book=" + book +
                ", chapter=" + chapter +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
