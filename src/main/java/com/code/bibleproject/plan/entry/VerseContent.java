package com.code.bibleproject.plan.entry;

import java.io.Serializable;

/**
 * One verse of a plan chapter with its text.
 */
public class VerseContent implements Serializable {

    private int verse;

    private String verseText;

    public int getVerse() {
        return verse;
    }

    public String getVerseText() {
        return verseText;
    }
}
