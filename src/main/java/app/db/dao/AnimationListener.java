package app.db.dao;

import androidx.room.RoomDatabase;

/**
 * DAO object of the read-complete database: database is the ReadCompleteDatabase_Impl its
 * queries run on.
 */
public final class AnimationListener {
    public final RoomDatabase database;

    public AnimationListener(RoomDatabase database) {
        this.database = database;
    }
}
