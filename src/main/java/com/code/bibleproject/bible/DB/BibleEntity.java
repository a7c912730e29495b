package com.code.bibleproject.bible.DB;

import java.util.Objects;

import versions.Version;

/**
 * One verse row of the Bible database (table bible). The text is stored as BibleUtil hands it on.
 * As a Version (book, chapter, verse) MultiComparator kind 19 orders search results.
 */
public class BibleEntity extends Version {
    private int id;
    private int book;
    private int chapter;
    private int verse;
    private String text;

    public BibleEntity() {
    }

    public BibleEntity(int id, int book, int chapter, int verse, String text) {
        this.id = id;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.text = text;
        major = book;
        minor = chapter;
        patch = verse;
    }

    public int getId() {
        return id;
    }

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVerse() {
        return verse;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BibleEntity that = (BibleEntity) o;
        return book == that.book && chapter == that.chapter && verse == that.verse;
    }

    @Override
    public int hashCode() {
        return Objects.hash(book, chapter, verse);
    }
}
