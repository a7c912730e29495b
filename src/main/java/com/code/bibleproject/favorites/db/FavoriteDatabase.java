package com.code.bibleproject.favorites.db;

import androidx.room.RoomDatabase;
import androidx.work.B_2;

/**
 * Room database of the favorites (favorite: one row per day with its morning, night and devotion flags). The generated subclass creates and caches its DAO.
 */
public abstract class FavoriteDatabase extends RoomDatabase {
    public static FavoriteDatabase instance;

    public abstract B_2 favoriteDao();
}
