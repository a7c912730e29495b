/*
 * Declares the Room database for the search_history table, with one abstract getter that returns a
 * B_2.
 */
package com.code.bibleproject.searches.DB;

import androidx.room.RoomDatabase;
import androidx.work.B_2;

public abstract class SearchesDatabase extends RoomDatabase {

    public static SearchesDatabase instance;

    public abstract B_2 getSearchHistoryDao();

}
