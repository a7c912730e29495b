/*
 * Provides one shared Room database stored in the file psycho_test_record.db, created lazily from
 * the application context held in MainApplication.instance.
 */
package com.code.bibleproject.psychologic.db;

import androidx.room.Room;

import androidx.room.RoomDatabase;

import com.code.bibleproject.app.MainApplication;

public abstract class PsychoTestDatabase extends RoomDatabase {

    public abstract PsychoTestDao psychoTestDao();

    private static volatile PsychoTestDatabase instance = null;

    public synchronized static PsychoTestDatabase getInstance() {
        if (instance == null) {
            var dbBuilder = Room.databaseBuilder(MainApplication.instance, PsychoTestDatabase.class, "psycho_test_record.db");
            // When the stored schema version has no migration, Room drops and recreates the
            // tables, so the saved records are lost.
            dbBuilder.fallbackToDestructiveMigration();
            // This lets the DAO calls run on the UI thread without Room throwing.
            dbBuilder.allowMainThreadQueries();

            instance = (PsychoTestDatabase) dbBuilder.build();
        }
        return instance;
    }
}
