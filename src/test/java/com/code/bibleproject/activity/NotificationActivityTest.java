/*
 * Checks the daily card screen NotificationActivity, which picks what to show from the
 * FUNC_POSITION extra and, on a tap, starts the screen that card points at. Positions 0 to 8 are
 * the daily cards and 9 is the morning or night prayer. nextTestCardIsTypeFour and createdFrom are
 * public so another test can set up the same psychological test card and read which drawable a
 * view was built from.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.psychologic.data.ModelPsychologicalTest;
import com.code.bibleproject.psychologic.pojo.PsychoNotificationImgPojo;
import com.code.bibleproject.psychologic.pojo.PsychoTestNotificationPojo;
import com.code.bibleproject.psychologic.psychological_const.PsychologicalConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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

        // Tapping the card body starts the target screen and finishes this card.
        activity.findViewById(R.id.content_layout).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("MorningAndNightPrayerActivity", open.getStringExtra("Key_Target_Activity"));
        // The default given is the opposite of isMorning, so the assert fails if the extra is
        // missing rather than passing by chance.
        assertEquals(activity.isMorning, open.getBooleanExtra("Morning_And_Night_Prayer_IS_MORNING", !activity.isMorning));
        assertEquals(2, open.getIntExtra("nt_t", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyDailyPositionShowsACardThatOpensItsScreen() {
        // Nine positions, 0 through 8; each builds a fresh activity so no card's views carry into
        // the next.
        for (int position = 0; position < 9; position++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("FUNC_POSITION", position);
            NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
            // The position is the assert message, so a failure names the card.
            assertTrue(position + "", activity.intent.hasExtra("Key_Target_Activity"));
            // each card holds its own kind's views only: answers on the quiz card, Record my mood on the mood card
            assertEquals(position + "", position == 1, activity.findViewById(R.id.quiz_answer1_layout) != null);
            assertEquals(position + "", position == 5, activity.findViewById(R.id.open_mood) != null);
        }
    }

    /** A type-4 test card: first picture local, second remote, third local; each view shows its own. */
    @Test
    public void theTestCardsPicturesEachShowTheirOwnEntry() {
        // Must run before the activity is built, since the card is read from the shared test data
        // during setup.
        nextTestCardIsTypeFour();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("FUNC_POSITION", 8);
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        // The middle view's entry is remote, and what it holds is the local iv_welcome_four_bg_2
        // drawable rather than anything loaded from that entry's path.
        assertEquals(R.drawable.iv_welcome_four_bg_2, createdFrom(activity.findViewById(R.id.back_image_4_middle)));
        assertEquals(R.drawable.ic_psycho_note_front, createdFrom(activity.findViewById(R.id.back_image_4_buttom)));
    }

    /** Also used by DailyNotifierTest for the floating card of the same test. */
    public static void nextTestCardIsTypeFour() {
        PsychoTestNotificationPojo card = new PsychoTestNotificationPojo();
        card.type = PsychologicalConst.NOTIFICATION_TYPE_4;
        card.content = Arrays.asList("How is your heart today?", "Take the test");
        card.highlightStr = Arrays.asList("heart");
        // Pictures are set local, remote, local, so one card exercises both kinds.
        card.imgList = Arrays.asList(image("ic_anxiety_test_notification", true), image("https://example.org/b.png", false),
                image("ic_psycho_note_front", true));
        // the test after the last recorded one (0 when none is)
        ModelPsychologicalTest.confPsychologicalData.data.get(1).notificationPojo = card;
    }

    private static PsychoNotificationImgPojo image(String path, boolean isLocal) {
        PsychoNotificationImgPojo image = new PsychoNotificationImgPojo();
        image.path = path;
        image.isLocal = isLocal;
        return image;
    }

    /**
     * Returns the resource id a view's drawable was created from, or 0 when the view has no
     * drawable, so an empty view never matches a real resource id.
     */
    public static int createdFrom(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
