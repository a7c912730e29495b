// Stand-in for the Adjust attribution SDK class Adjust: nothing is sent; events and revenue go to
// Logcat.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Calls here only write to Logcat and send nothing to Adjust, unlike the Adjust SDK; isEnabled is
 * true once onCreate has run.
 */
public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate " + adjustConfig.environment);
    }

    public static boolean isEnabled() {
        return config != null;
    }

    public static void onResume() {
        Log.d(TAG, "onResume");
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "event " + event.eventToken);
    }

    public static void trackAdRevenue(AdjustAdRevenue revenue) {
        Log.i(TAG, "ad revenue " + revenue.source + " " + revenue.revenue + " " + revenue.currency + " " + revenue.adRevenueNetwork);
    }

    public static void gdprForgetMe(Context context) {
        Log.i(TAG, "gdprForgetMe");
    }
}
