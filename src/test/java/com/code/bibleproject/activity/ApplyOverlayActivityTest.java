/*
 * Drives the overlay-permission prompt: a click on allow must start the guide screen and the
 * system overlay-settings page, and once the permission is reported granted the screen must start
 * MainActivity and finish. The grant is noticed asynchronously, so the test polls for the next
 * started activity.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ApplyOverlayActivityTest {

    /** MainActivity's startup prompt: allow opens the system page; the grant leads back to the main screen. */
    @Test
    public void allowLeadsToTheSystemPageAndBackToMainOnceGranted() throws Exception {
        ApplyOverlayActivity activity = Robolectric.buildActivity(ApplyOverlayActivity.class).setup().get();
        activity.findViewById(R.id.apply_overlay_allow).performClick();
        assertEquals(ApplyOverlayGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity pops from a queue, so this second call sees the intent started
        // after the guide screen, the settings action.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        Intent main = null;
        // Polls up to 50 times at 50 ms, about 2.5 seconds, idling the main looper each time so
        // posted checks run; main stays null until MainActivity is started.
        for (int i = 0; i < 50 && main == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            main = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
