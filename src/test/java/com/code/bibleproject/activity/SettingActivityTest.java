/*
 * Robolectric test of the settings screen. It taps each entry in turn and checks which activity
 * that tap starts, pairing the two arrays by index. It also checks that the first two rows do not
 * overlap, and that with no stored product the manage-subscriptions button opens the store's
 * general subscriptions page.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.code.bibleproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void everyEntryOpensItsScreen() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // entries and screens must keep the same length and the same order, since the loop reads
        // both with the same index i.
        int[] entries = {R.id.item_policy, R.id.item_term_of_service, R.id.item_permission,
                R.id.item_permission_notify, R.id.item_permission_background_service};
        Class<?>[] screens = {PolicyAndRightActivity.class, TermsServiceActivity.class, PermissionActivity.class,
                NotificationSettingsActivity.class, CoreForegroundServiceActivity.class};
        // neighbouring rows stand apart, each its own shape
        assertTrue(activity.findViewById(R.id.item_term_of_service).getTop() > activity.findViewById(R.id.item_policy).getBottom());
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns from the shadow's queue, so
            // each pass of the loop sees only the screen its own click started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // no product stored: the general subscriptions page
        activity.findViewById(R.id.btn_manage_subs).performClick();
        assertEquals("https://play.google.com/store/account/subscriptions",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
