/*
 * Drives DailyDevotionActivity under Robolectric through the Intent that
 * DailyDevotionActivity.start builds, then checks completion and the favourite toggle by reading
 * stored state back. Each open launches start from a throwaway host Activity, takes the Intent it
 * started and builds the activity from it, so the extras follow the real launch path. Stored
 * records and preferences written by one instance are read by the next one opened in the same
 * test.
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

import calendar.CalendarDate;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyDevotionActivityTest {
    /**
     * One Application serves every open in a test, so preferences written by one instance are
     * visible to later ones.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // the Intent the Today devotion card builds
    private DailyDevotionActivity open() {
        // A fixed date, 2026/3/9 with a 1-based month, keeps the results independent of the clock.
        return open(new CalendarDate(2026, 3, 9));
    }

    private DailyDevotionActivity open(CalendarDate date) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DailyDevotionActivity.start(host, date, "Value_Enter_From_Today");
        // start fires from the host, so the Intent is taken from the host's shadow and replayed to
        // build the real screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DailyDevotionActivity.class, intent).setup().get();
    }

    @Test
    public void completingRecordsTheDayCountsAndOpensTheResultPage() {
        DailyDevotionActivity activity = open();
        activity.findViewById(R.id.tv_complete).performClick();

        // The dispatcher's target is cast to B_2, and the record it returns for 2026, 3, 9 must
        // now have dailyDevotionState 1.
        assertEquals(1, ((B_2) new CallbackDispatcher(app).target).t(2026, 3, 9).dailyDevotionState);
        assertEquals(1, app.getSharedPreferences("FILE_NAME_PRAYER_COUNT", 0).getInt("KEY_NAME_DAILY_DEVOTION_COUNT", 0));
        // Two separate counters each rise by exactly one: KEY_NAME_DAILY_DEVOTION_COUNT in
        // FILE_NAME_PRAYER_COUNT, and kn_dd_tmr in fn_aj.
        assertEquals(1, app.getSharedPreferences("fn_aj", 0).getInt("kn_dd_tmr", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        // MONTH carries 3, the month passed in, so the extra stays 1-based.
        assertEquals(3, next.getIntExtra("MONTH", -1));
        // The result page sees the devotion screen as its entry point, not Today.
        assertEquals("Value_Enter_From_DAILY_DEVOTION", next.getStringExtra("Key_Enter_From"));
        assertTrue(activity.isFinishing());

        // the day is done: a second visit only tells so
        DailyDevotionActivity again = open();
        // This instance opens after the day is stored as done. Its tap starts nothing and only
        // shows the complete string as a toast.
        again.findViewById(R.id.tv_complete).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(app.getString(R.string.complete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouriteToggleIsStored() {
        DailyDevotionActivity activity = open();
        activity.findViewById(R.id.iv_favorite).performClick();
        // A fresh instance reads favorite from storage, so true here proves the first tap was
        // persisted, not only drawn.
        assertTrue(open().favorite);
        activity.findViewById(R.id.iv_favorite).performClick();
        // The second tap goes to the original instance and clears the flag, and another fresh
        // instance reads false.
        assertFalse(open().favorite);
    }

    @Test
    public void aSecondTapOnCompleteCountsAndOpensNothingMore() {
        // another day than the test above, whose completed day stays stored
        DailyDevotionActivity activity = open(new CalendarDate(2026, 3, 10));
        activity.findViewById(R.id.tv_complete).performClick();
        // Same instance tapped twice; the second tap must add nothing.
        activity.findViewById(R.id.tv_complete).performClick();

        // Both counters stay at 1 despite the two taps.
        assertEquals(1, app.getSharedPreferences("FILE_NAME_PRAYER_COUNT", 0).getInt("KEY_NAME_DAILY_DEVOTION_COUNT", 0));
        assertEquals(1, app.getSharedPreferences("fn_aj", 0).getInt("kn_dd_tmr", 0));
        assertEquals(ResultPageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Once the single ResultPageActivity start is taken, the queue is empty, so the second tap
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
