/*
 * Room insertion adapter that binds a MyPrayer's fields to the seven my_prayer columns, including
 * the mood_id column that VersionMigration adds.
 */
package dbadapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ads.applovin.MyPrayer;

/**
 * Inserts a my_prayer row; an id of 0 lets SQLite assign the next id.
 */
public final class InsertAdapter extends EntityInsertionAdapter<MyPrayer> {
    public InsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif turns a bound id of 0 into NULL; OR ABORT makes a clash with an existing id fail
        // the insert.
        return "INSERT OR ABORT INTO `my_prayer` (`id`,`year`,`month`,`day`,`prayer`,`time`,`mood_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, MyPrayer prayer) {
        statement.bindLong(1, prayer.id);
        statement.bindLong(2, prayer.year);
        statement.bindLong(3, prayer.month);
        statement.bindLong(4, prayer.day);
        // A null prayer text is stored as SQL NULL.
        if (prayer.prayer == null) statement.bindNull(5);
        else statement.bindString(5, prayer.prayer);
        statement.bindLong(6, prayer.time);
        statement.bindLong(7, prayer.moodId);
    }
}
