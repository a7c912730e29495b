/*
 * Tests the reminder switch on NotificationSettingsActivity against the POST_NOTIFICATIONS
 * permission. The toggle state is read back through the resource its icon was created from. The
 * first test turns a granted reminder off and checks that nothing gets posted. The second walks
 * the ask, grant and resume order that turns it on.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The resource the toggle icon was created from: ic_toggle_on or ic_toggle_off.
     */
    private int icon(NotificationSettingsActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.icon_notification)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchingTheReminderOffStopsDailyNotifications() {
        // Granting first makes the switch open in the on state.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // the Today screen stores when it last showed the permission prompt
        PrefStore.put(app, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_PERMISSION", 5L, 0L);
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        assertEquals(R.drawable.ic_toggle_on, icon(activity));

        activity.findViewById(R.id.fl_notification).performClick();
        assertEquals(R.drawable.ic_toggle_off, icon(activity));
        // Sends a screen-on broadcast and idles the looper so any receiver work finishes; with the
        // switch off, no notification may be posted as a result.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void withoutPermissionTheSwitchAsksAndTurnsOnWhenGranted() {
        ActivityController<NotificationSettingsActivity> controller = Robolectric.buildActivity(NotificationSettingsActivity.class).setup();
        NotificationSettingsActivity activity = controller.get();
        assertEquals(R.drawable.ic_toggle_off, icon(activity));
        activity.findViewById(R.id.icon_notification).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // The result is delivered while paused, as when the system dialog covers the screen; the
        // toggle is checked only after resume.
        controller.pause();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        assertEquals(R.drawable.ic_toggle_on, icon(activity));
        // After the grant the activity starts itself again, so the captured intent names
        // NotificationSettingsActivity.
        assertEquals(NotificationSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
