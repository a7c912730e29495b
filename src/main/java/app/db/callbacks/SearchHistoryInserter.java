package app.db.callbacks;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.freeprayer.PrayerDayRecord;
import history.SearchHistoryEntity;

/**
 * Inserts a row: kind 0 into search_history, any other kind into free_pray.
 */
public final class SearchHistoryInserter extends EntityInsertionAdapter<Object> {
    public final int kind;

    public SearchHistoryInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        if (kind == 0) {
            return "INSERT OR ABORT INTO `search_history` (`id`,`date`,`version`,`text`) VALUES (nullif(?, 0),?,?,?)";
        }
        return "INSERT OR REPLACE INTO `free_pray` (`year`,`month`,`day`,`freePrayState`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 0) {
            SearchHistoryEntity history = (SearchHistoryEntity) entity;
            statement.bindLong(1, history.id);
            if (history.date == null) statement.bindNull(2);
            else statement.bindString(2, history.date);
            statement.bindLong(3, history.version);
            if (history.text == null) statement.bindNull(4);
            else statement.bindString(4, history.text);
            return;
        }
        PrayerDayRecord record = (PrayerDayRecord) entity;
        statement.bindLong(1, record.year);
        statement.bindLong(2, record.month);
        statement.bindLong(3, record.day);
        statement.bindLong(4, record.count);
    }
}
