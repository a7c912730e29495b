/*
 * Holds one recommended verse as book, chapter and verse numbers; there are no setters, so only
 * the Gson parse in ModelVerseShare fills these fields.
 */
package com.code.bibleproject.bible.verse_share;

/**
 * A verse of the recommended-verse list.
 */
public class VerseRecommend {
    private int book;
    private int chapter;
    private int verse;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public int getVerse() {
        return verse;
    }
}
