/*
 * Opens MorningAndNightPrayerActivity through start2 from a host activity, as real callers do. It
 * checks marking a prayer done, refusing a repeat and storing the favourite toggle. The first test
 * follows the real clock: today's date and AppHelper.isMorningNow choose morning or night, and the
 * matching state, counter, button text and result extras are checked. Day records live in the
 * DailyCommDatabase singleton, which @After clears. The other tests use fixed dates in March 2026
 * so they leave today's record alone.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.work.B_2;

import app.ads.util.CallbackDispatcher;
import app.util.AppHelper;

import calendar.CalendarDate;

import com.code.bibleproject.R;
import com.code.bibleproject.dailycomm.db.DailyCommDatabase;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import progress.DailyProgress;

@RunWith(RobolectricTestRunner.class)
public class MorningAndNightPrayerActivityTest {
    /**
     * One Application serves every open in a test, so records and counters written by one instance
     * are read by the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void dropDayRecords() {
        // later test classes get a database of their own app data, without today's prayer
        DailyCommDatabase.instance = null;
    }

    // the Intent the Today card (and DailyComm) build through start2
    private MorningAndNightPrayerActivity open(int year, int month, int day, boolean isMorning) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MorningAndNightPrayerActivity.start2(host, year, month, day, isMorning, "Value_Enter_From_Today");
        // start2 fires from the host, so its Intent is taken from the host's shadow and replayed.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MorningAndNightPrayerActivity.class, intent).setup().get();
    }

    @Test
    public void markDoneRecordsTheDayCountsAndOpensTheResultPage() {
        CalendarDate today = AppHelper.today();
        boolean morning = AppHelper.isMorningNow();
        MorningAndNightPrayerActivity activity = open(today.year, today.month, today.day, morning);
        activity.findViewById(R.id.mark_done_button).performClick();
        // Idling runs the posted work that stores the record and updates the button before the
        // checks.
        ShadowLooper.idleMainLooper();

        // The dispatcher's target is cast to B_2, and the record it returns for today is checked
        // below.
        DailyProgress row = ((B_2) new CallbackDispatcher(app).target).t(today.year, today.month, today.day);
        // Only the slot chosen by the clock becomes 1 and the other stays 0; when morning is true,
        // morningPrayerState is 1 and nightPrayerState is 0.
        assertEquals(1, morning ? row.morningPrayerState : row.nightPrayerState);
        assertEquals(0, morning ? row.nightPrayerState : row.morningPrayerState);
        String key = morning ? "KEY_NAME_MORNING_PRAYER_COUNT" : "KEY_NAME_NIGHT_PRAYER_COUNT";
        // The counter key follows the same morning or night choice and rises to exactly 1.
        assertEquals(1, app.getSharedPreferences("FILE_NAME_PRAYER_COUNT", 0).getInt(key, 0));
        // done until the next part of the day: the button counts down to it
        String done = app.getString(morning ? R.string.morning_prayer_done : R.string.night_prayer_done);
        // Only the prefix is compared, because the rest of the label changes with the time left.
        assertTrue(activity.doneButton.getText().toString().startsWith(done));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(today.day, next.getIntExtra("DAY", -1));
        // The default is the opposite of morning, so a missing IS_MORNING extra fails.
        assertEquals(morning, next.getBooleanExtra("IS_MORNING", !morning));
        assertEquals("Value_Enter_From_Morning_Night_Prayer", next.getStringExtra("Key_Enter_From"));
        // Marking done also finishes this activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPrayerAlreadyDoneIsNotCountedAgain() {
        // The first visit marks the morning prayer of 2026/3/8 done.
        open(2026, 3, 8, true).findViewById(R.id.mark_done_button).performClick();
        shadowOf(app).getNextStartedActivity();
        MorningAndNightPrayerActivity again = open(2026, 3, 8, true);
        // The second instance opens after the prayer is stored as done.
        again.findViewById(R.id.mark_done_button).performClick();

        // The repeat starts nothing and only shows tips_task_done as a toast.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(app.getString(R.string.tips_task_done), ShadowToast.getTextOfLatestToast());
        // The morning counter stays at 1 across the two taps.
        assertEquals(1, app.getSharedPreferences("FILE_NAME_PRAYER_COUNT", 0).getInt("KEY_NAME_MORNING_PRAYER_COUNT", 0));
    }

    @Test
    public void theFavouriteToggleIsStored() {
        MorningAndNightPrayerActivity activity = open(2026, 3, 6, true);
        activity.findViewById(R.id.biblereading_favorite_icon).performClick();
        // MNPrayerHelper reads the stored flag for the morning prayer of 2026/3/6 directly.
        assertTrue(MNPrayerHelper.getConfPrayerItem_IsFavorite(2026, 3, 6, true));
        // A second instance of the same day loads isFavorite as true from storage.
        assertTrue(open(2026, 3, 6, true).isFavorite);
        // The toggle is clicked again on the first instance, which clears the stored flag.
        activity.findViewById(R.id.biblereading_favorite_icon).performClick();
        assertFalse(MNPrayerHelper.getConfPrayerItem_IsFavorite(2026, 3, 6, true));
    }
}
