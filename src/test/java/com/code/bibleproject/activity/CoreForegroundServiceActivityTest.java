/*
 * Checks under Robolectric that tapping the service row of CoreForegroundServiceActivity and then
 * the dialog's confirm_no button stops UsageRecordNotificationService, clears the flag read by
 * AdEligibility.isServiceEnabled and dismisses the dialog.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.code.bibleproject.R;
import com.code.bibleproject.service.UsageRecordNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eligibility.AdEligibility;

@RunWith(RobolectricTestRunner.class)
public class CoreForegroundServiceActivityTest {

    @Test
    public void confirmedSwitchOffStopsTheUsageNotification() {
        Application app = RuntimeEnvironment.getApplication();
        CoreForegroundServiceActivity activity = Robolectric.buildActivity(CoreForegroundServiceActivity.class).setup().get();
        activity.findViewById(R.id.coreServiceBtnLayout).performClick();
        // The dialog is reached through the activity's confirmDialog field, so this click depends
        // on the row click above having created and shown it.
        activity.confirmDialog.findViewById(R.id.confirm_no).performClick();

        // getNextStoppedService hands back the oldest stop the shadow application recorded, so
        // UsageRecordNotificationService must be the first service stopped in this flow.
        assertEquals(UsageRecordNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(AdEligibility.isServiceEnabled(app));
        assertFalse(activity.confirmDialog.isShowing());
    }
}
