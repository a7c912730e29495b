/*
 * Abstract Room database with one DAO accessor that returns a NotesDaoHolder, plus a public static
 * instance slot and a migration constant.
 */
package com.code.bibleproject.my_prayer.db;

import database.VersionMigration;

import dao.NotesDaoHolder;

import androidx.room.RoomDatabase;

public abstract class MyPrayersDatabase extends RoomDatabase {
    public static MyPrayersDatabase instance;

    public static final VersionMigration MIGRATION = new VersionMigration(1, 2, 7);

    // Returns the DAO of this database.
    public abstract NotesDaoHolder getMyPrayerDao();


}
