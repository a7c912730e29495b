/*
 * Abstract Room database that declares one DAO getter and a public static slot for an instance.
 */
package com.code.bibleproject.read_complete_db;

import app.db.dao.AnimationListener;

import androidx.room.RoomDatabase;

public abstract class ReadCompleteDatabase extends RoomDatabase {

    public static ReadCompleteDatabase instance;

    public abstract AnimationListener getReadCompleteDao();
}
