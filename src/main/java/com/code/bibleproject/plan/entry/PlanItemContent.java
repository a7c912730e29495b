package com.code.bibleproject.plan.entry;

import java.io.Serializable;
import java.util.List;

/**
 * One chapter of a plan day; verseContentList holds the verses to read from it (empty when the
 * whole chapter is read).
 */
public class PlanItemContent implements Serializable {

    private int book;

    private int chapter;

    private List<VerseContent> verseContentList;

    public int getBook() {
        return book;
    }

    public int getChapter() {
        return chapter;
    }

    public List<VerseContent> getVerseContentList() {
        return verseContentList;
    }
}
