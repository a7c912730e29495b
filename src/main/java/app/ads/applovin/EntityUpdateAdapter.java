/*
 * Room adapter that deletes or updates rows in four tables, with kind choosing both the SQL from
 * createQuery and the values bind writes. Kind 0 deletes a my_prayer row by id, kind 1 updates
 * one, and kinds 2, 3 and any other update daily_comm, favorite and free_pray rows. bind must fill
 * the placeholders in the same order as the query of the same kind. The date tables are keyed by
 * year, month and day, so those three are bound twice: once in SET and once in WHERE.
 */
package app.ads.applovin;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import progress.DailyProgress;
import favorite.Favorite;
import app.freeprayer.PrayerDayRecord;


public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so one adapter instance always uses one query and one binding.
     */
    public final int kind;

    public EntityUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Placeholder numbers start at 1 and follow the ? order of createQuery for the same kind.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                MyPrayer prayer = (MyPrayer) entity;
                FrameworkSQLiteStatement program = (FrameworkSQLiteStatement) statement;
                program.bindLong(1, prayer.id);
                return;
            }
            case 1: {
                MyPrayer prayer = (MyPrayer) entity;
                FrameworkSQLiteStatement program = (FrameworkSQLiteStatement) statement;
                program.bindLong(1, prayer.id);
                program.bindLong(2, prayer.year);
                program.bindLong(3, prayer.month);
                program.bindLong(4, prayer.day);
                // A null prayer text is stored as SQL NULL, since bindString cannot take null.
                if (prayer.prayer == null) program.bindNull(5);
                else program.bindString(5, prayer.prayer);
                program.bindLong(6, prayer.time);
                program.bindLong(7, prayer.moodId);
                // The id goes in both SET and WHERE, so the update finds the row by its current
                // id.
                program.bindLong(8, prayer.id);
                return;
            }
            case 2: {
                DailyProgress progress = (DailyProgress) entity;
                FrameworkSQLiteStatement program = (FrameworkSQLiteStatement) statement;
                program.bindLong(1, progress.year);
                program.bindLong(2, progress.month);
                program.bindLong(3, progress.day);
                program.bindLong(4, progress.morningPrayerState);
                program.bindLong(5, progress.nightPrayerState);
                program.bindLong(6, progress.dailyDevotionState);
                program.bindLong(7, progress.bibleReadingState);
                program.bindLong(8, progress.quizState);
                // Binds the date a second time for the WHERE clause that picks the row to update.
                program.bindLong(9, progress.year);
                program.bindLong(10, progress.month);
                program.bindLong(11, progress.day);
                return;
            }
            case 3: {
                Favorite favorite = (Favorite) entity;
                FrameworkSQLiteStatement program = (FrameworkSQLiteStatement) statement;
                program.bindLong(1, favorite.year);
                program.bindLong(2, favorite.month);
                program.bindLong(3, favorite.day);
                // Booleans are stored as 1 or 0, SQLite having no boolean type.
                program.bindLong(4, favorite.isMorningFavorite ? 1L : 0L);
                program.bindLong(5, favorite.isNightFavorite ? 1L : 0L);
                program.bindLong(6, favorite.isDevotionFavorite ? 1L : 0L);
                program.bindLong(7, favorite.year);
                program.bindLong(8, favorite.month);
                program.bindLong(9, favorite.day);
                return;
            }
            default: {
                PrayerDayRecord freePray = (PrayerDayRecord) entity;
                FrameworkSQLiteStatement program = (FrameworkSQLiteStatement) statement;
                program.bindLong(1, freePray.year);
                program.bindLong(2, freePray.month);
                program.bindLong(3, freePray.day);
                // The count fills the freePrayState column in the free_pray query.
                program.bindLong(4, freePray.count);
                program.bindLong(5, freePray.year);
                program.bindLong(6, freePray.month);
                program.bindLong(7, freePray.day);
                return;
            }
        }
    }

    /**
     * UPDATE OR ABORT stops the statement on a constraint conflict and leaves the row as it was.
     */
    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `my_prayer` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `my_prayer` SET `id` = ?,`year` = ?,`month` = ?,`day` = ?,`prayer` = ?,`time` = ?,`mood_id` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `daily_comm` SET `year` = ?,`month` = ?,`day` = ?,`morningPrayerState` = ?,`nightPrayerState` = ?,`dailyDevotionState` = ?,`bibleReadingState` = ?,`quizState` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";
            case 3:
                return "UPDATE OR ABORT `favorite` SET `year` = ?,`month` = ?,`day` = ?,`isMorningFavorite` = ?,`isNightFavorite` = ?,`isDevotionFavorite` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";
            default:
                return "UPDATE OR ABORT `free_pray` SET `year` = ?,`month` = ?,`day` = ?,`freePrayState` = ? WHERE `year` = ? AND `month` = ? AND `day` = ?";
        }
    }
}
