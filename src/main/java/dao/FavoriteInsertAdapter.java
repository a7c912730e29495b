/*
 * Room insertion adapter for the favorite table: it writes one Favorite's date and its three
 * favorite flags.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import favorite.Favorite;

/**
 * Inserts a favorite row.
 */
public final class FavoriteInsertAdapter extends EntityInsertionAdapter<Favorite> {

    public FavoriteInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE: a row that conflicts with an existing one on a unique key replaces it
        // instead of failing.
        return "INSERT OR REPLACE INTO `favorite` (`year`,`month`,`day`,`isMorningFavorite`,`isNightFavorite`,`isDevotionFavorite`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Favorite favorite) {
        statement.bindLong(1, favorite.year);
        statement.bindLong(2, favorite.month);
        statement.bindLong(3, favorite.day);
        // SQLite has no boolean type, so each flag is stored as 1 or 0.
        statement.bindLong(4, favorite.isMorningFavorite ? 1L : 0L);
        statement.bindLong(5, favorite.isNightFavorite ? 1L : 0L);
        statement.bindLong(6, favorite.isDevotionFavorite ? 1L : 0L);
    }
}
