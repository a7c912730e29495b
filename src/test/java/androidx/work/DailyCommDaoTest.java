/*
 * Checks the daily progress row for one date through its whole life. The first finished task of
 * the day inserts a new row. A later task reads that row back, sets one more flag and writes it
 * over the same row. The Room database is built with main-thread queries allowed, so the test can
 * call the DAO directly, and it is closed at the end.
 */
package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import androidx.room.Room;

import app.ads.applovin.EntityUpdateAdapter;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;

import models.ProgressInsertAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import progress.DailyProgress;

@RunWith(RobolectricTestRunner.class)
public class DailyCommDaoTest {

    @Test
    public void aDayRowIsInsertedThenUpdatedAsTasksAreDone() {
        DailyCommDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                DailyCommDatabase.class, "daily_comm.db").allowMainThreadQueries().build();
        B_2 dao = database.progressDao();
        assertNull(dao.t(2026, 3, 7));

        // morning prayer done: the day's row is new
        DailyProgress progress = new DailyProgress(2026, 3, 7);
        progress.morningPrayerState = 1;
        ((ProgressInsertAdapter) dao.d).insertAndReturnId(progress);
        // devotion done later the same day: the row is updated
        DailyProgress stored = dao.t(2026, 3, 7);
        stored.dailyDevotionState = 1;
        ((EntityUpdateAdapter) dao.f).handle(stored);

        // A fresh read must show both flags set and the untouched night prayer still at 0, so the
        // update kept the earlier field. The next date must still have no row.
        DailyProgress read = dao.t(2026, 3, 7);
        assertEquals(1, read.morningPrayerState);
        assertEquals(0, read.nightPrayerState);
        assertEquals(1, read.dailyDevotionState);
        assertNull(dao.t(2026, 3, 8));
        database.close();
    }
}
