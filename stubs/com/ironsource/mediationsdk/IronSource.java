// Stand-in for the IronSource SDK class IronSource: keeps consent and meta data.
package com.ironsource.mediationsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class IronSource {
    private static boolean consent;
    private static final Map<String, String> metaData = new HashMap<>();
    /** The activity in the foreground, or null while the app is paused. */
    private static Activity resumed;

    public static void setConsent(boolean value) {
        consent = value;
    }

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void onResume(Activity activity) {
        resumed = activity;
    }

    public static void onPause(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }
}
