/*
 * Checks the usage notification service end to end. The periodic job 601 on WorkingService starts
 * it, boot starts it again, and a settings flag or an already running copy stops it from starting.
 * The helpers run the job and capture the service it starts, inflate a notification's RemoteViews
 * into a FrameLayout, and click a view to capture the activity intent it fires. The tests then
 * read the extras of these intents, the card text color, the redrawn prayer figure, and the target
 * that changes once the day's prayer is marked done.
 */
package com.code.bibleproject.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MorningAndNightPrayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class UsageRecordNotificationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // isRunning is static and is read by later tests in the same JVM; resetting it keeps a
        // service started here from making the next job run return null.
        UsageRecordNotificationService.isRunning.set(false);
    }

    /**
     * Job 601 must already be pending, with WorkingService and a period; otherwise job is null and
     * the next line throws. The started-service list is cleared first, so the returned intent, or
     * null, comes only from this onStartJob call.
     */
    private Intent runJob601() {
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(601);
        assertEquals(WorkingService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        shadowOf(app).clearStartedServices();
        Robolectric.buildService(WorkingService.class).create().get().onStartJob(null);
        return shadowOf(app).getNextStartedService();
    }

    /**
     * Inflating the RemoteViews into a plain FrameLayout makes the notification's views findable
     * and clickable like ordinary views.
     */
    private FrameLayout show(Notification notification) {
        FrameLayout parent = new FrameLayout(app);
        parent.addView(notification.contentView.apply(app, parent));
        return parent;
    }

    /**
     * The click fires the view's pending intent, and the activity intent it started is returned so
     * its extras can be checked.
     */
    private Intent click(FrameLayout shown, int id) {
        shown.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void periodicJobShowsTheUsageNotificationWithItsShortcuts() throws Exception {
        // Feeding the job's intent to the service runs it as the job launched it.
        Intent start = runJob601();
        ServiceController<UsageRecordNotificationService> controller =
                Robolectric.buildService(UsageRecordNotificationService.class, start).create().startCommand(0, 1);
        UsageRecordNotificationService service = controller.get();
        assertEquals(10000, shadowOf(service).getLastForegroundNotificationId());
        Notification first = shadowOf(service).getLastForegroundNotification();
        FrameLayout shown = show(first);
        // the cards' words are dark on the card, not the notification's grey
        TextView bibleWord = (TextView) ((ViewGroup) shown.findViewById(R.id.bible_card)).getChildAt(0);
        assertEquals(app.getColor(R.color.textDarkPrimary), bibleWord.getCurrentTextColor());
        // The bible card opens page 1 and the quiz card opens page 2; a missing extra would read
        // as the default 0.
        assertEquals(1, click(shown, R.id.bible_card).getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 0));
        assertEquals(2, click(shown, R.id.quiz_card).getIntExtra("MAIN_ACTIVITY_VIEWPAGER_POSITION", 0));
        assertEquals("MorningAndNightPrayerActivity",
                click(shown, R.id.morning_night_prayer_card).getStringExtra("Key_Target_Activity"));

        // its timer redraws it with today's figures
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Compares by identity: waits up to 100 × 30 ms, about 3 seconds, for the timer to post a
        // new Notification object under id 10000.
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(10000) == first; i++) {
            Thread.sleep(30);
        }
        TextView prayers = show(shadowOf(manager).getNotification(10000)).findViewById(R.id.prayer_stats);
        // With no prayer done yet, the figure reads "0" followed by the time string.
        assertEquals("0" + app.getString(R.string.time), prayers.getText().toString());

        // while it runs, the job starts no second copy
        assertNull(runJob601());
        controller.destroy();
    }

    @Test
    public void switchedOffInSettingsTheJobStartsNothing() {
        // With k_r_c_f_s_s_f saved false in r_c_f_s_s_f, the job must start no service.
        PrefStore.saveFlag(app, "r_c_f_s_s_f", "k_r_c_f_s_s_f", false, Boolean.TRUE);
        assertNull(runJob601());
    }

    @Test
    public void bootBringsTheUsageNotificationBack() {
        shadowOf(app).clearStartedServices();
        // idleMainLooper delivers the broadcast to its receiver before the started-service check.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(UsageRecordNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void onceTodaysPrayerIsDoneThePrayerCardOpensFreePrayer() {
        // Even without a start intent, the created service posts a foreground notification whose
        // prayer card leads to the prayer activity.
        UsageRecordNotificationService service = Robolectric.buildService(UsageRecordNotificationService.class).create().get();
        Intent prayer = click(show(shadowOf(service).getLastForegroundNotification()), R.id.morning_night_prayer_card);
        MorningAndNightPrayerActivity activity = Robolectric.buildActivity(MorningAndNightPrayerActivity.class, prayer).setup().get();
        // Marking the prayer done in the real activity changes the target that the next
        // notification's prayer card opens.
        activity.findViewById(R.id.mark_done_button).performClick();

        Notification next = UsageRecordNotificationService.buildNotification(app, true);
        assertEquals("FreePrayerActivity", click(show(next), R.id.morning_night_prayer_card).getStringExtra("Key_Target_Activity"));
    }
}
