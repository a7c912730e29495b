package com.code.bibleproject.bookmark.DB;

import androidx.room.RoomDatabase;

/**
 * Room database of the verse bookmarks (bookmarks). The generated subclass creates and caches its DAO.
 */
public abstract class BookmarkDatabase extends RoomDatabase {
    public static BookmarkDatabase instance;
}
