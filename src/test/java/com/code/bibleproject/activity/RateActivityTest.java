/*
 * Robolectric tests for the rating screen and for the rating prompt on the home page. rate() opens
 * RateActivity, taps a star and submits. The star tests read each image's drawable resource and
 * each tap area's on-screen rectangle. The home-page tests use activityDone to write the activity
 * counters, prompted to look for a started RateActivity, and rated to read the stored submitted
 * flag.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ImageView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private RateActivity rate(int star) {
        RateActivity a = Robolectric.buildActivity(RateActivity.class, new Intent(app, RateActivity.class)).setup().get();
        a.findViewById(star).performClick();
        a.findViewById(R.id.submitLayout).performClick();
        return a;
    }

    // chapters read, prayers said, quiz levels passed: the counters those jobs keep
    private void activityDone(String... keys) {
        for (String key : keys) {
            // Keys that start with "kn_" go to the fn_aj file and all other keys to the
            // prayer-count file; each counter is set to 1.
            PrefStore.put(app, key.startsWith("kn_") ? "fn_aj" : "FILE_NAME_PRAYER_COUNT", key, 1, 0);
        }
    }

    // whether the home page opened the rating popup (other prompts may open too)
    private static boolean prompted(Activity home) {
        // Reads started intents in order and stops at the first RateActivity; intents after it
        // stay queued, and an empty queue means no prompt.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(RateActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    private boolean rated() {
        return (Boolean) PrefStore.get(app, "FILE_NAME_RATE", "KEY_NAME_RATE_IS_SUBMITTED", false);
    }

    /**
     * STARS are the star images and TAPS are their tap areas; both are in star order, one to five.
     */
    private static final int[] STARS = {R.id.star1_2, R.id.star2_2, R.id.star3_2, R.id.star4_2, R.id.star5_2};
    private static final int[] TAPS = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

    // the drawable each star image shows, 1 to 5
    private static int[] stars(RateActivity a) {
        int[] shown = new int[5];
        for (int i = 0; i < 5; i++) {
            ImageView star = a.findViewById(STARS[i]);
            // A star with no drawable reads as 0; otherwise the shadow reports the drawable
            // resource it was created from.
            shown[i] = star.getDrawable() == null ? 0 : shadowOf(star.getDrawable()).getCreatedFromResId();
        }
        return shown;
    }

    @Test
    public void fiveStarsShowFilledInARowAndATapOnTheSecondLeavesTwo() {
        RateActivity a = Robolectric.buildActivity(RateActivity.class, new Intent(app, RateActivity.class)).setup().get();
        int f = R.drawable.star_filled, o = R.drawable.star_outline;
        assertArrayEquals(new int[]{f, f, f, f, f}, stars(a));
        Rect last = null;
        for (int i = 0; i < 5; i++) { // one row, each tap area on its own star, a gap between neighbours
            Rect tap = new Rect(), star = new Rect();
            a.findViewById(TAPS[i]).getGlobalVisibleRect(tap);
            a.findViewById(STARS[i]).getGlobalVisibleRect(star);
            // Each star is visible and inside its own tap area, and each tap area shares the top
            // of the one before and begins right of its right edge.
            assertTrue(!star.isEmpty() && tap.contains(star) && (last == null || tap.top == last.top && tap.left > last.right));
            last = tap;
        }
        a.findViewById(R.id.star2).performClick();
        // Tapping the second star leaves stars one and two filled and shows the other three as
        // outlines.
        assertArrayEquals(new int[]{f, f, o, o, o}, stars(a));
    }

    @Test
    public void fewStarsOpenTheFeedbackForm() {
        // Two stars counts as few.
        RateActivity a = rate(R.id.star2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Value_Enter_From_Rate", next.getStringExtra("Key_Enter_From"));
        assertTrue(a.isFinishing());
        // The feedback path does not set the submitted flag, so the home page can still prompt
        // later.
        assertFalse(rated());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndAreNotAskedAgain() {
        RateActivity a = rate(R.id.star5);
        Intent next = shadowOf(a).getNextStartedActivity();
        // The store URL carries the app's package name and a referrer naming the main source and
        // the rate medium.
        assertEquals("market://details?id=" + app.getPackageName() + "&referrer=utm_source%3Dmain%26utm_medium%3Drate",
                next.getDataString());
        assertTrue(a.isFinishing());
        assertTrue(rated());
        // the home page no longer prompts, even after three kinds of activity
        activityDone("kn_br_tmr", "KEY_NAME_MORNING_PRAYER_COUNT", "KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT");
        // With the submitted flag set, even three kinds of activity bring no prompt.
        assertFalse(prompted(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void theHomePagePromptsOnceADayAfterThreeKindsOfActivity() {
        // Only two of the three kinds are recorded for now.
        activityDone("kn_br_tmr", "KEY_NAME_MORNING_PRAYER_COUNT");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(prompted(c.get())); // two kinds
        activityDone("KEY_NAME_QUIZ_LEVEL_PRAYER_COUNT");
        // Pausing and resuming the same home activity makes it check again, now with the third
        // kind recorded.
        c.pause().resume();
        assertTrue(prompted(c.get()));
        c.pause().resume();
        assertFalse(prompted(c.get())); // once a day
    }
}
