/*
 * Room insertion adapter that writes one DailyProgress as a daily_comm row. Room takes the SQL
 * from createQuery and calls bind for each entity to fill the eight placeholders. Because of OR
 * REPLACE, a row that clashes with an existing unique or primary key replaces the stored row
 * instead of failing.
 */
package models;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import progress.DailyProgress;

/**
 * Inserts a daily_comm row.
 */
public final class ProgressInsertAdapter extends EntityInsertionAdapter<DailyProgress> {

    public ProgressInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `daily_comm` (`year`,`month`,`day`,`morningPrayerState`,`nightPrayerState`,`dailyDevotionState`,`bibleReadingState`,`quizState`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes 1 to 8 must follow the column order in createQuery; reordering either side would
     * store values in the wrong columns without any error.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, DailyProgress progress) {
        statement.bindLong(1, progress.year);
        statement.bindLong(2, progress.month);
        statement.bindLong(3, progress.day);
        statement.bindLong(4, progress.morningPrayerState);
        statement.bindLong(5, progress.nightPrayerState);
        statement.bindLong(6, progress.dailyDevotionState);
        statement.bindLong(7, progress.bibleReadingState);
        statement.bindLong(8, progress.quizState);
    }
}
