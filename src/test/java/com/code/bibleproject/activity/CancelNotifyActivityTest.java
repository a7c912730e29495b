/*
 * Checks that the close action of a notification cancels only the notification whose id the intent
 * carries, then finishes. Two notifications are posted on a channel created first, and
 * CancelNotifyActivity is created with Key_Cancel_Src set to one of them.
 */
package com.code.bibleproject.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CancelNotifyActivityTest {

    @Test
    public void closeButtonRemovesItsDailyNotificationOnly() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("Daily_Prayer_Channel", "daily", NotificationManager.IMPORTANCE_HIGH));
        Notification notification = new Notification.Builder(context, "Daily_Prayer_Channel")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        manager.notify(10009, notification);
        // The second id is the control: it must survive the cancel.
        manager.notify(10004, notification);

        Intent close = new Intent(context, CancelNotifyActivity.class).putExtra("Key_Cancel_Src", 10009);
        // Only create() is run, so the cancel and the finish must both happen in onCreate.
        ActivityController<CancelNotifyActivity> controller = Robolectric.buildActivity(CancelNotifyActivity.class, close).create();

        assertNull(shadowOf(manager).getNotification(10009));
        assertNotNull(shadowOf(manager).getNotification(10004));
        assertTrue(controller.get().isFinishing());
    }
}
