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

import com.code.bibleproject.R;
import com.code.bibleproject.morning_night_prayer.MNPrayerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MorningAndNightPrayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // the Intent the Today card (and DailyComm) build through start2
    private MorningAndNightPrayerActivity open(int day, boolean isMorning) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MorningAndNightPrayerActivity.start2(host, 2026, 3, day, isMorning, "Value_Enter_From_Today");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MorningAndNightPrayerActivity.class, intent).setup().get();
    }

    @Test
    public void markDoneRecordsTheDayCountsAndOpensTheResultPage() {
        MorningAndNightPrayerActivity activity = open(7, false);
        activity.findViewById(R.id.mark_done_button).performClick();

        B_2 dao = (B_2) new CallbackDispatcher(app).target;
        assertEquals(1, dao.t(2026, 3, 7).nightPrayerState);
        assertEquals(0, dao.t(2026, 3, 7).morningPrayerState);
        assertEquals(1, app.getSharedPreferences("FILE_NAME_PRAYER_COUNT", 0).getInt("KEY_NAME_NIGHT_PRAYER_COUNT", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("DAY", -1));
        assertFalse(next.getBooleanExtra("IS_MORNING", true));
        assertEquals("Value_Enter_From_Morning_Night_Prayer", next.getStringExtra("Key_Enter_From"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPrayerAlreadyDoneIsNotCountedAgain() {
        open(8, true).findViewById(R.id.mark_done_button).performClick();
        shadowOf(app).getNextStartedActivity();
        MorningAndNightPrayerActivity again = open(8, true);
        again.findViewById(R.id.mark_done_button).performClick();

        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(app.getString(R.string.tips_task_done), ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.getSharedPreferences("FILE_NAME_PRAYER_COUNT", 0).getInt("KEY_NAME_MORNING_PRAYER_COUNT", 0));
    }

    @Test
    public void theFavouriteToggleIsStored() {
        MorningAndNightPrayerActivity activity = open(6, true);
        activity.findViewById(R.id.biblereading_favorite_icon).performClick();
        assertTrue(MNPrayerHelper.getConfPrayerItem_IsFavorite(2026, 3, 6, true));
        assertTrue(open(6, true).isFavorite);
        activity.findViewById(R.id.biblereading_favorite_icon).performClick();
        assertFalse(MNPrayerHelper.getConfPrayerItem_IsFavorite(2026, 3, 6, true));
    }
}
