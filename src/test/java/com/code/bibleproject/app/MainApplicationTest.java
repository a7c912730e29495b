/*
 * Checks what the application's start-up leaves in the system services, with no start method
 * called by the test: a pending, persisted periodic job that runs WorkingService, and the app's
 * notification channels. Both are read back through getSystemService, so the test sees only what
 * start-up registered.
 */
package com.code.bibleproject.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import app.ads.util.NotificationChannels;

import com.code.bibleproject.R;
import com.code.bibleproject.service.WorkingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startSchedulesTheBackgroundJobAndCreatesTheChannels() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest, so this confirms the job
        // and channels below come from MainApplication.
        assertTrue(app instanceof MainApplication);

        // The job is looked up by its fixed id; getPendingJob returns null if nothing was
        // scheduled under it, and the next line would then fail with a NullPointerException
        // instead of an assertion message.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(601);
        assertEquals(WorkingService.class.getName(), job.getService().getClassName());
        // 15 * 60 * 1000 = 900000 ms, a fifteen-minute period; the L keeps the product a long to
        // match getIntervalMillis.
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Exactly three channels must exist, so adding or dropping one fails here.
        assertEquals(3, manager.getNotificationChannels().size());
        assertEquals(app.getString(R.string.ytdconnectChannel),
                manager.getNotificationChannel(NotificationChannels.DAILY_PRAYER).getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(NotificationChannels.DAILY_PRAYER).getImportance());
    }
}
