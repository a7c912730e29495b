package com.code.bibleproject.highlight.DB;

import androidx.room.RoomDatabase;

/**
 * Room database of the verse highlights (highlights). The generated subclass creates and caches its DAO.
 */
public abstract class HighlightDatabase extends RoomDatabase {
    public static HighlightDatabase instance;
}
