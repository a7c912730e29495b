package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /** Android 9 and below: DailyNotifier starts this card with the daily position instead of a notification. */
    @Test
    public void prayerCardOpensTheMorningOrNightPrayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("FUNC_POSITION", 9);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        TextView subtitle = activity.findViewById(R.id.alert_title);
        assertTrue(subtitle.getText().length() > 0);

        activity.findViewById(R.id.content_layout).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("MorningAndNightPrayerActivity", open.getStringExtra("Key_Target_Activity"));
        assertEquals(activity.isMorning, open.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", !activity.isMorning));
        assertEquals(2, open.getIntExtra("nt_t", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyDailyPositionShowsACardThatOpensItsScreen() {
        for (int position = 0; position < 9; position++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("FUNC_POSITION", position);
            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
            assertTrue(position + "", activity.intent.hasExtra("Key_Target_Activity"));
            // each card holds its own kind's views only: answers on the quiz card, Record my mood on the mood card
            assertEquals(position + "", position == 1, activity.findViewById(R.id.quiz_answer1_layout) != null);
            assertEquals(position + "", position == 5, activity.findViewById(R.id.open_mood) != null);
        }
    }
}
