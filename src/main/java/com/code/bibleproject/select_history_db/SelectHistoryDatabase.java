/*
 * Declares the Room database for the select_history table, with one abstract getter returning a
 * B_2.
 */
package com.code.bibleproject.select_history_db;

import androidx.room.RoomDatabase;
import androidx.work.B_2;

public abstract class SelectHistoryDatabase extends RoomDatabase {

    public static SelectHistoryDatabase instance;

    public abstract B_2 getSelectHistoryDao();

}
