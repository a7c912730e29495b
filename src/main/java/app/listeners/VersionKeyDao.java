package app.listeners;

import androidx.room.RoomDatabase;

/**
 * DAO object of the version database: database is the VersionDatabase_Impl its queries run on.
 * A search screen also hands its search-history DAO on through dao.
 */
public final class VersionKeyDao {
    public final RoomDatabase database;
    public Object dao;

    public VersionKeyDao(RoomDatabase database) {
        this.database = database;
    }
}
