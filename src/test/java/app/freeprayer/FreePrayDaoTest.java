/*
 * Checks that all of one day's free prayers are counted in a single row. The first prayer builds a
 * record, increments it and inserts it. The second reads the stored record back, increments it and
 * updates it. The stored count must end at 2, not two rows of 1.
 */
package app.freeprayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import androidx.room.Room;
import androidx.work.B_2;

import app.ads.applovin.EntityUpdateAdapter;
import app.db.callbacks.SearchHistoryInserter;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FreePrayDaoTest {

    @Test
    public void theDaysPrayersAreCountedInOneRow() {
        FreePrayDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(),
                FreePrayDatabase.class, "free_prayer.db").allowMainThreadQueries().build();
        B_2 dao = database.prayerDao();
        assertNull(dao.x(2026, 12, 16));

        // as FreePrayerActivity.recordPrayer: a new row for the first prayer, an update after
        PrayerDayRecord first = new PrayerDayRecord(2026, 12, 16);
        // A new record must start at 0 here, since two increments have to give the final 2.
        first.count++;
        ((SearchHistoryInserter) dao.d).insertAndReturnId(first);
        // This read returns the stored row, so the second increment builds on the count already
        // saved.
        PrayerDayRecord second = dao.x(2026, 12, 16);
        second.count++;
        ((EntityUpdateAdapter) dao.f).handle(second);

        // The update wrote over the same row, so the day holds one count of 2.
        assertEquals(2, dao.x(2026, 12, 16).count);
        database.close();
    }
}
