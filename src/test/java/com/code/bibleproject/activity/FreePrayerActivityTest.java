/*
 * Runs FreePrayerActivity as opened from Today and checks that the Pray button lies below the
 * action bar. It then taps Pray and waits for the activity to finish. Afterwards it checks today's
 * record in the activity's store, the KEY_NAME_FREE_PRAYER_COUNT counter and the
 * ResultPageActivity start tagged as free prayer. The wait loop both sleeps the real thread and
 * advances the main looper's clock, so background writes and delayed main-thread work can both
 * complete.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.work.B_2;

import app.freeprayer.PrayerDayRecord;

import com.code.bibleproject.R;
import com.code.bibleproject.free_prayer.db.FreePrayDatabase;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FreePrayerActivityTest {

    @Test
    public void aFinishedPrayerIsCountedForTodayAndOpensTheResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FreePrayDatabase.instance = null; // a database of this test's own app data
        // as the Today prayer card once the slot's prayer is done
        Intent intent = new Intent(app, FreePrayerActivity.class).putExtra("Key_Enter_From", "Value_Enter_From_Today");
        FreePrayerActivity activity = Robolectric.buildActivity(FreePrayerActivity.class, intent).setup().get();
        // Pray lies below the action bar, not under it
        int[] pray = new int[2], bar = new int[2];
        View actionBar = activity.findViewById(R.id.action_bar);
        activity.findViewById(R.id.btn_pray).getLocationInWindow(pray);
        actionBar.getLocationInWindow(bar);
        // Window y-coordinates are compared: Pray's top must be at or below the bar's bottom. For
        // example, a bar at 0 with height 56 needs Pray at 56 or lower.
        assertTrue(pray[1] >= bar[1] + actionBar.getHeight());

        activity.findViewById(R.id.btn_pray).performClick();
        // The label changes to thank_you at once, before the screen finishes.
        assertEquals(app.getString(R.string.thank_you), ((Button) activity.findViewById(R.id.btn_pray)).getText().toString());
        // Up to 300 rounds of a 10 ms sleep plus 100 ms of looper time; the assertion below fails
        // if the screen never finished.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertTrue(activity.isFinishing());
        Calendar now = Calendar.getInstance();
        // The store's target is cast to B_2 and given today's date, with 1 added because
        // Calendar.MONTH counts from 0.
        PrayerDayRecord row = ((B_2) activity.store.target).x(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // A count of 1 matches the single tap.
        assertEquals(1, row.count);
        assertEquals(1, app.getSharedPreferences("FILE_NAME_PRAYER_COUNT", 0).getInt("KEY_NAME_FREE_PRAYER_COUNT", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_FREE_Prayer", next.getStringExtra("Key_Enter_From"));
    }
}
