package com.code.bibleproject.versions.DB;

import androidx.room.RoomDatabase;
import app.database.DatabaseCallback;
import app.listeners.VersionKeyDao;

/**
 * Room database of the Bible version keys (version_key). The generated subclass creates and caches its DAO.
 */
public abstract class VersionDatabase extends RoomDatabase {
    public static VersionDatabase instance;

    /**
     * Fills version_key when the database file is created.
     */
    public static final DatabaseCallback callback = new DatabaseCallback();

    public abstract VersionKeyDao versionKeyDao();
}
