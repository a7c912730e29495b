package com.code.bibleproject.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eligibility.AdEligibility;

/**
 * Job 601, every 15 minutes (kept across reboots): restarts the usage notification service when
 * it is switched on but no longer running.
 */
public class WorkingService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        startUsageService(getApplicationContext());
        // nothing left running in the background
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    /** Starts UsageRecordNotificationService when the settings switch is on and it is not running. */
    public static void startUsageService(Context context) {
        if (context == null || !AdEligibility.isServiceEnabled(context)
                || UsageRecordNotificationService.isRunning.get()) {
            return;
        }
        Intent intent = new Intent(context, UsageRecordNotificationService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (RuntimeException e) {
            // Android 12+ refuses a foreground start from the background outside the exempt cases
        }
    }
}
