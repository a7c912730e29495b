/*
 * Runs four Room databases against their open and schema handling. The daily progress table must
 * keep one row through an insert and an update. A version-1 prayer table is migrated, and its old
 * rows get mood 0. A notes file holding a table of another shape must be refused on open. The
 * version table must be filled when the database is first created.
 */
package app.db.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;
import androidx.work.B_2;

import app.ads.applovin.EntityUpdateAdapter;
import app.ads.applovin.MyPrayer;
import app.versions.VersionKeyRepository;

import com.code.bibleproject.dailycomm.db.DailyCommDatabase;
import com.code.bibleproject.my_prayer.db.MyPrayersDatabase;
import com.code.bibleproject.notes.DB.NotesDatabase;
import com.code.bibleproject.versions.DB.VersionDatabase;

import dao.NotesDaoHolder;
import models.ProgressInsertAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import progress.DailyProgress;

@RunWith(RobolectricTestRunner.class)
public class MultiDatabaseOpenDelegateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first column of the first row, which fits both COUNT(*) and single-value
     * selects. The query must return at least one row. try-with-resources closes the cursor on
     * every path.
     */
    private int count(androidx.room.RoomDatabase db, String sql) {
        try (Cursor cursor = db.query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void dailyCommStoresAndUpdatesTheDayRow() {
        DailyCommDatabase db = Room.databaseBuilder(app, DailyCommDatabase.class, "daily_comm.db").allowMainThreadQueries().build();
        B_2 dao = db.progressDao();
        DailyProgress progress = new DailyProgress(2024, 5, 6);
        ((ProgressInsertAdapter) dao.d).insertAndReturnId(progress);
        progress.quizState = 1;
        ((EntityUpdateAdapter) dao.f).handle(progress);
        assertEquals(1, dao.t(2024, 5, 6).quizState);
        // A count of 1 after the insert and the update shows the update changed the stored row
        // rather than adding a second one.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM daily_comm"));
    }

    @Test
    public void myPrayersMigratesVersion1RowsWithMoodZero() {
        // The file is built with plain SQLite and marked version 1, so Room finds an older schema
        // on open and must run the migration.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("my_prayer.db"), null);
        old.execSQL("CREATE TABLE `my_prayer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `prayer` TEXT, `time` INTEGER NOT NULL)");
        old.execSQL("INSERT INTO my_prayer (year, month, day, prayer, time) VALUES (2023, 1, 2, 'old', 5)");
        old.setVersion(1);
        old.close();

        // Without this migration Room would not open a file at an older version. The migration
        // must also add the mood_id column the later selects read.
        MyPrayersDatabase db = Room.databaseBuilder(app, MyPrayersDatabase.class, "my_prayer.db")
                .addMigrations(MyPrayersDatabase.MIGRATION).allowMainThreadQueries().build();
        NotesDaoHolder dao = db.getMyPrayerDao();
        // The first insert opens the database, which runs the migration. The old row must then
        // read mood_id 0, and the new row the 3 passed as the last constructor argument.
        dao.insertAdapter.insertAndReturnId(new MyPrayer("new", 2024, 5, 9L, 6, 3));
        assertEquals(0, count(db, "SELECT mood_id FROM my_prayer WHERE prayer = 'old'"));
        assertEquals(3, count(db, "SELECT mood_id FROM my_prayer WHERE prayer = 'new'"));
    }

    @Test
    public void aTableOfAnotherShapeIsRefused() {
        // No user version is set, so Room opens this file as new while a notes table of a
        // different column set already sits in it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("notes.db"), null);
        old.execSQL("CREATE TABLE `notes` (`id` INTEGER PRIMARY KEY, `text` TEXT)");
        old.close();
        NotesDatabase db = Room.databaseBuilder(app, NotesDatabase.class, "notes.db").allowMainThreadQueries().build();
        try {
            // Room opens its file lazily, so the open and the schema check happen only here.
            db.getOpenHelper().getWritableDatabase();
            fail();
        } catch (IllegalStateException e) {
            // The message must name both the table and its entity class.
            assertTrue(e.getMessage().contains("notes(com.code.bibleproject.notes.DB.NoteEntity)"));
        }
    }

    @Test
    public void versionDatabaseIsFilledWhenCreated() {
        new VersionKeyRepository(app).queryTransLanguage(1);
        assertEquals(1, count(VersionDatabase.instance, "SELECT COUNT(*) FROM version_key WHERE copyRight = 1"));
    }
}
