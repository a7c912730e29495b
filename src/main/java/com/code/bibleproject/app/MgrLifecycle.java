/*
 * Tracks app-level and activity-level lifecycle for analytics, retention reporting and ad or
 * attribution SDK hooks. One instance, created by register, receives both the process-wide
 * ON_START/ON_STOP events and every activity callback. The process events log app opens, session
 * length and at most one retention event per day index. The activity callbacks keep
 * currentActivity and activityResumeTime up to date and forward resume and pause to the SDKs. All
 * of this state lives in public static fields that other code can read, such as isInBackground.
 */
package com.code.bibleproject.app;

import app.ads.AdUnitConfig;

import app.listeners.ItemArrayList;

import app.ads2.AdLoader2;
import app.ads2.AdUtils;

import app.util2.AppUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.code.bibleproject.remote.MgrConfig;
import com.code.bibleproject.remote.MgrPsychoTestConfig;
import com.code.bibleproject.remote.MgrRecommendNADConfig;
import com.code.bibleproject.remote.PrefRemote;
import com.code.bibleproject.remote.PrefRemoteConfig;
import com.ironsource.mediationsdk.IronSource;

import text.StringFormatter;
import analytics.Analytics;
import prefs.PrefStore;

public class MgrLifecycle implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Private so that register is the only way to get an instance.
     */
    private MgrLifecycle() {

    }

    /**
     * Starts true; it is set false on process start and on each activity resume, and true again on
     * process stop.
     */
    public static boolean isInBackground = true;

    /**
     * The same instance is added as an activity-callback listener and as a ProcessLifecycleOwner
     * observer, so one object handles both streams of events.
     */
    public static void register(MainApplication o) {
        MgrLifecycle mgrLifecycle = new MgrLifecycle();
        o.registerActivityLifecycleCallbacks(mgrLifecycle);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mgrLifecycle);
    }

    /**
     * Zero means no start is pending; onStop resets it to 0 once it has logged a session.
     */
    public static long appStartTime = 0;
    /**
     * Resume timestamp of the last non-excluded activity; onActivityPaused reads it and then
     * clears it to 0.
     */
    public static long activityResumeTime = 0;

    /**
     * The last activity seen by create, start or resume; it becomes null only when that same
     * activity is destroyed.
     */
    public static Activity currentActivity;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        appStartTime = System.currentTimeMillis();

        Bundle bundle = new Bundle();
        // The flag is used once: the first start after it was set reports 0 and clears it, and
        // later starts report 1.
        if (MainApplication.isNotificationEnabled) {
            MainApplication.isNotificationEnabled = false;
            bundle.putInt("ht", 0);
        } else {
           bundle.putInt("ht", 1);
        }
        Analytics.logEvent(MainApplication.instance, "ET_AP", bundle);
        //RECORD RETENTION
        if (MainApplication.instance != null) {
            final String META = "kn_rg_tm";
            long DAY = 86400000;
            // The first-start timestamp is stored once; a stored 0 means it was never saved, so
            // the current time becomes day zero.
            long settingTime = (Long) PrefStore.get(MainApplication.instance, "fn_aj", META, 0L);
            if (settingTime == 0) {
                settingTime = System.currentTimeMillis();
                PrefStore.put(MainApplication.instance, "fn_aj", META, settingTime, 0L);
            }

            if (AdUtils.isAdEnabled(MainApplication.instance)) {
                // Whole days since that first start; for example, 216000000 ms elapsed divided by
                // 86400000 gives day 2.
                int day = (int) ((System.currentTimeMillis() - settingTime) / DAY);
                String dayKey = StringFormatter.formatWithPrefix(day, "RT_");
                // A stored 1 under this day's key means the day was already reported, so each day
                // index is logged at most once.
                boolean s = (Integer) PrefStore.get(MainApplication.instance, "fn_aj", dayKey, 0) == 1;
                if (!s) {
                    PrefStore.put(MainApplication.instance, "fn_aj", dayKey, 1, 0);
                    Analytics.logRetention(MainApplication.instance, dayKey);
                }
            }
        }


        Analytics.logAppOpen(MainApplication.instance);
        isInBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

        // If appStartTime is still 0, the interval equals the current epoch time, which is far
        // above one day, so nothing is logged.
        long interval = System.currentTimeMillis() - appStartTime;

        // Only sessions longer than 0 ms and shorter than 86400000 ms (24 hours) are reported.
        if (interval > 0 && interval < 1000 * 60 * 60 * 24) { // avoid invalid value
            Bundle ps = new Bundle();
            ps.putLong("ti", interval);
            Analytics.logEvent(currentActivity, "LV_AP", ps);
            appStartTime = 0;
        }

        AppUtils.maybeShowInterstitial(currentActivity);
        isInBackground = true;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /**
     * Compares getLocalClassName, which is the class name relative to the app package, against a
     * list that is rebuilt on every call. The Boolean result is unboxed by the callers.
     */
    public static Boolean isExcludedActivity(Activity activity) {

        ItemArrayList arrayList = new ItemArrayList();
        arrayList.add("activity.ProgressActivity");
        arrayList.add("activity.FeedbackActivity");
        arrayList.add("activity.SettingActivity");
        arrayList.add("activity.MainActivity");
        arrayList.add("activity.PolicyActivity");
        arrayList.add("activity.TermsServiceActivity");
        arrayList.add("activity.StudyTimeActivity");
        arrayList.add("");

        return arrayList.contains(activity.getLocalClassName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Every activity creation triggers these remote-data checks.
        PrefRemote.checkRequestRemoteConfig(activity);
        currentActivity = activity;

        MgrConfig.checkRequestLatestServerData();
        MgrRecommendNADConfig.checkRequestLatestServerNADData();
        MgrPsychoTestConfig.checkRequestLatestPsychoTestData();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Activities on the list never start the usage timer, and onActivityPaused skips them too,
        // so their time is not counted.
        if (!isExcludedActivity(activity)) {
            activityResumeTime = System.currentTimeMillis();
        }

        currentActivity = activity;

        AdLoader2.onActivityResumed(activity);
        android.support.v4.media.session.a_2.t(currentActivity);
        if (currentActivity != null) {
            // Ads are preloaded only when the remote content-mapping-native flag is off.
            boolean enable_content_mapping_native = PrefRemoteConfig.getEnable_Content_Mapping_Native(currentActivity);
            if (!enable_content_mapping_native) {
                AdUtils.preloadAd(currentActivity);
            }
        }
        // Exceptions from the SDK calls are caught and ignored, so the rest of the resume handling
        // still runs.
        try {
            Adjust.onResume();
			if (AdUnitConfig.useAdMob)
            IronSource.onResume(activity);
        } catch (Exception e) {

        }
        isInBackground = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (!isExcludedActivity(activity)) {
            // Adds the time since the matching resume to the day's usage; resetting to 0
            // afterwards marks the timer as idle.
            AppUtils.addDailyUsageCapped(activity, System.currentTimeMillis() - activityResumeTime);
            activityResumeTime = 0;
        }
        try {
            Adjust.onPause();
			if (AdUnitConfig.useAdMob)
            IronSource.onPause(activity);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is still the current one, so a newer activity's
        // reference is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
