/*
 * Checks the overlay permission screen. Its button opens the system overlay settings for this
 * package and a guide screen. Once overlay drawing is allowed while the screen is stopped, the
 * activity starts itself again and shows its switch on.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void grantingTheOverlayBringsTheScreenBackSwitchedOn() throws Exception {
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        ImageView icon = activity.findViewById(R.id.icon_apply);
        assertEquals(R.drawable.ic_toggle_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.btn_see_content).performClick();
        // the guide screen follows the system page (the latest started comes first)
        assertEquals(ApplyOverlayGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The second intent read is the system page, addressed to this package through a package:
        // data URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Stopped, as when the system page is in front, before the permission flips.
        controller.pause().stop();
        ShadowSettings.setCanDrawOverlays(true);
        Intent back = null;
        // Polls up to 50 times at 50 ms, about 2.5 seconds, idling the main looper each round. The
        // restart comes from work that needs real time to pass, not only a looper idle.
        for (int i = 0; i < 50 && back == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            back = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PermissionActivity.class.getName(), back.getComponent().getClassName());
        // Resuming reloads the switch, which now reads the granted state.
        controller.restart().resume();
        assertEquals(R.drawable.ic_toggle_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
