package app.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Fills version.db's version_key table when the file is created: one row per Bible version the
 * app ships (the English King James text of assets/bible/bible_data_en.db, version number 1).
 */
public class DatabaseCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("INSERT OR IGNORE INTO version_key (id, number, active, copyRight, verAbbr, transLang, verName) VALUES (?,?,?,?,?,?,?)",
                new Object[]{1, 1, 1, 1, "KJV", "en", "King James Version"});
    }
}
