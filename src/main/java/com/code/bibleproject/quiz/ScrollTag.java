package com.code.bibleproject.quiz;

/**
 * A level row that crossed the middle of the level list, and whether it is now below the middle.
 */
public class ScrollTag {
    public final int level;
    public final boolean direction;

    public ScrollTag(int level, boolean direction) {
        this.level = level;
        this.direction = direction;
    }
}
