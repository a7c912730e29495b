/*
 * Holds one audio_store row as a mutable bean. The DAO fills it through the setters when reading
 * and reads the getters when binding inserts and updates. Every field defaults to zero or null,
 * and an id of 0 makes an insert take a fresh row id.
 */
package com.code.bibleproject.audio.db;

public class AudioStoreEntity {
    private int id;
    /**
     * Stored in the column named audio_type.
     */
    int type;
    int book;
    int chapter;
    /**
     * The only nullable field, mapped to the nullable file_path column.
     */
    String filePath;
    int version;
    /**
     * Matched against the language number the repository supplies in each lookup.
     */
    int language;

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

    public int getLanguage() {
        return language;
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

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AudioStoreEntity{" +
                "id=" + id +
                ", type=" + type +
                ", book=" + book +
                ", chapter=" + chapter +
                ", filePath='" + filePath + '\'' +
                ", version=" + version +
                ", language=" + language +
                '}';
    }
}
