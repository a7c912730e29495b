/*
 * Opens the single Room database behind the audio store and supplies the schema migrations for
 * older database files. getInstance builds it lazily from the application context and allows
 * main-thread queries, so DAO calls can run on the UI thread. Each migration rebuilds audio_store
 * in four steps: rename the old table, create the new layout, copy the shared columns, then drop
 * the old copy.
 */
package com.code.bibleproject.audio.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.code.bibleproject.app.MainApplication;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public abstract class AudioStoreDatabase extends RoomDatabase {
    private static AudioStoreDatabase INSTANCE;

    /**
     * Needs MainApplication.instance to be set before the first call, since the context comes from
     * it.
     */
    public static AudioStoreDatabase getInstance() {
        if (INSTANCE == null) {
            RoomDatabase.Builder<AudioStoreDatabase> builder =
                    Room.databaseBuilder(
                            MainApplication.instance.getApplicationContext(),
                            AudioStoreDatabase.class,
                            "audio_store.db");
            builder.allowMainThreadQueries();
            // With both migrations registered, a version 1 file runs 1 to 2 and then 2 to 3 to
            // reach the current schema.
            builder.addMigrations(MIGRATION_from_1_to_2);
            builder.addMigrations(MIGRATION_from_2_to_3);
            INSTANCE = builder.build();

        }
        return INSTANCE;
    }

    public abstract AudioStoreDao audioStoreDao();

    static final Migration MIGRATION_from_1_to_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) database;
            db.execSQL("BEGIN TRANSACTION;");

            // Renaming first keeps the old rows readable while the new table is created under the
            // original name.
            db.execSQL("ALTER TABLE audio_store RENAME TO audio_store_old;");

            String sqlNew = "CREATE TABLE audio_store(" +
                    "'id' INTEGER PRIMARY KEY NOT NULL, " +
                    "'audio_type' INTEGER NOT NULL , " +
                    "'book'  INTEGER NOT NULL ," +
                    "'chapter' INTEGER NOT NULL, " +
                    "'file_path' TEXT," +
                    "'version' INTEGER  NOT NULL DEFAULT 0" +
                    ");";
            db.execSQL(sqlNew);

            // version is left out of the copy, so it takes its default, and the next statement
            // sets it to 0 for every row.
            db.execSQL("INSERT INTO audio_store(id,audio_type,book,chapter,file_path) SELECT id,audio_type,book,chapter,file_path FROM audio_store_old;");

            db.execSQL("UPDATE audio_store SET version=0");

            db.execSQL("DROP TABLE audio_store_old;");
            db.execSQL("COMMIT;");

        }
    };

    static final Migration MIGRATION_from_2_to_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) database;
            db.execSQL("BEGIN TRANSACTION;");
            db.execSQL("ALTER TABLE audio_store RENAME TO audio_store_old;");

            String sqlNew = "CREATE TABLE audio_store(" +
                    "'id' INTEGER PRIMARY KEY NOT NULL, " +
                    "'audio_type' INTEGER NOT NULL , " +
                    "'book'  INTEGER NOT NULL ," +
                    "'chapter' INTEGER NOT NULL, " +
                    "'file_path' TEXT," +
                    "'version' INTEGER  NOT NULL DEFAULT 0," +
                    "'language' INTEGER  NOT NULL DEFAULT 0" +
                    "); ";
            db.execSQL(sqlNew);

            // language is not copied, so it takes its default of 0, and the next statement sets it
            // to 0 again for every row.
            db.execSQL("INSERT INTO audio_store(id,audio_type,book,chapter,file_path,version) SELECT id,audio_type,book,chapter,file_path,version FROM audio_store_old;");
            db.execSQL("UPDATE audio_store SET language=0");
            // This runs after language has been set to 0, so the language=0 condition matches
            // every row; it resets version to 0 only for rows of book 1, chapter 1 and audio type
            // 1 whose version is 2.
            db.execSQL("UPDATE audio_store SET version=0 WHERE book=1 AND chapter=1 AND audio_type=1 AND version=2 AND language=0;");
            db.execSQL("DROP TABLE audio_store_old;");
            db.execSQL("COMMIT;");

        }
    };
}
