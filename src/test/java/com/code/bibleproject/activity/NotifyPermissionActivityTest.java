/*
 * Checks both buttons of NotifyPermissionActivity. Allow requests POST_NOTIFICATIONS and closes
 * only once the result reports it granted; later closes at once without any request.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NotifyPermissionActivityTest {

    @Test
    public void allowAsksForThePermissionAndClosesOnceGranted() {
        NotifyPermissionActivity activity = Robolectric.buildActivity(NotifyPermissionActivity.class).setup().get();
        activity.findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // The screen stays open while the request is pending.
        assertFalse(activity.isFinishing());

        // The permission is granted on the shadow before the callback, so any check the activity
        // makes inside the callback sees the grant.
        shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The request code and permissions are passed back unchanged from the recorded request, as
        // the system would return them.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterClosesWithoutAsking() {
        NotifyPermissionActivity activity = Robolectric.buildActivity(NotifyPermissionActivity.class).setup().get();
        activity.findViewById(R.id.btn_later).performClick();
        // Null means no permission request was made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(activity.isFinishing());
    }
}
