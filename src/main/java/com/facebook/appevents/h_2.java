package com.facebook.appevents;

import android.app.Activity;
import android.content.Context;

import analytics.Analytics;
import prefs.PrefStore;

// The user's premium (VIP) state (app code that sits under a library package name). Billing
// answers unpaid, so this stays false unless a purchase was recorded.
public final class h_2 {

    private h_2() {
    }

    public static boolean y(Context context) {
        return (Boolean) PrefStore.get(context, "FILE_NAME_VIP", "KEY_NAME_IS_VIP", Boolean.FALSE);
    }

    // a reading plan was finished to its last day
    public static void d(Activity activity) {
        Analytics.logEvent(activity, "PL_FN", null);
    }
}
