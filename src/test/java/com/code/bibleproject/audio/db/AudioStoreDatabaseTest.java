/*
 * Writes a schema-1 SQLite file by hand, then opens it through Room with both migrations, so Room
 * upgrades it from version 1 to 3 before the first DAO call. The reads check that the old rows
 * survive with version 0 and that new inserts continue the id sequence.
 */
package com.code.bibleproject.audio.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioStoreDatabaseTest {

    @Test
    public void version1FileMigratesTo3KeepingItsDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        // a file left by the first app version (schema 1: no version, no language)
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("audio_store_v1.db"), null);
        old.execSQL("CREATE TABLE audio_store (id INTEGER PRIMARY KEY NOT NULL, audio_type INTEGER NOT NULL, book INTEGER NOT NULL, chapter INTEGER NOT NULL, file_path TEXT)");
        old.execSQL("INSERT INTO audio_store VALUES (1, 1, 1, 1, 'a/1_1.mp3'), (2, 1, 1, 2, 'a/1_2.mp3')");
        old.setVersion(1);
        // The raw handle must be closed before Room opens the same file. Its user_version of 1 is
        // what makes Room apply the 1→2 and then the 2→3 migration.
        old.close();

        AudioStoreDatabase db = Room.databaseBuilder(app, AudioStoreDatabase.class, "audio_store_v1.db")
                .addMigrations(AudioStoreDatabase.MIGRATION_from_1_to_2, AudioStoreDatabase.MIGRATION_from_2_to_3)
                .allowMainThreadQueries().build();
        AudioStoreDao dao = db.audioStoreDao();
        // Each query's leading 0 matches the version the migrated rows carry, as the getVersion
        // assertion below confirms.
        assertEquals("a/1_2.mp3", dao.getAudioFilePath(0, 1, 1, 2));
        // Both old rows are type 1, book 1, so the count for that book is 2.
        assertEquals(2, dao.getAudioCountByBook(0, 1, 1));
        AudioStoreEntity first = dao.getAudioStoreEntity(0, 1, 1, 1);
        assertEquals("a/1_1.mp3", first.getFilePath());
        assertEquals(0, first.getVersion());
        // a new download after the update gets the next id
        AudioStoreEntity next = new AudioStoreEntity();
        next.setType(1);
        next.setBook(1);
        next.setChapter(3);
        next.setFilePath("a/1_3.mp3");
        // Rows 1 and 2 already exist from the old file, so the returned row id of the new entity
        // is 3.
        assertEquals(3, dao.insertAudioStoreEntity(next));
        db.close();
    }
}
