package dao;

import androidx.room.RoomDatabase;

import app.ads.applovin.EntityUpdateAdapter;

import dbadapter.InsertAdapter;

/**
 * DAO object of the my prayers database: database is the MyPrayersDatabase_Impl, insertAdapter
 * inserts a my_prayer row, updateAdapter rewrites one by id.
 */
public final class NotesDaoHolder {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;

    public NotesDaoHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        this.updateAdapter = new EntityUpdateAdapter(database, 1);
    }
}
