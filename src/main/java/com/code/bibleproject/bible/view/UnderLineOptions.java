package com.code.bibleproject.bible.view;

/**
 * One line drawn under the characters start (inclusive) to end (exclusive) of an UnderlineTextView.
 */
public class UnderLineOptions {
    public final int start;
    public final int end;
    public final int color;

    public UnderLineOptions(int start, int end, int color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
