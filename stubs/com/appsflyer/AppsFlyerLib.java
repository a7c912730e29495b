// Stand-in for the AppsFlyer SDK class AppsFlyerLib: nothing is sent; events go to Logcat and
// request listeners hear success at once. The UID is made once and kept in the app's prefs.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;
import java.util.UUID;

/**
 * Init drops the conversion listener, so the conversion callbacks the real SDK delivers never
 * arrive here.
 */
public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;
    private boolean disableAdvertisingIdentifiers;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        Log.i(TAG, "init");
        return this;
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = System.currentTimeMillis() + "-" + UUID.randomUUID().toString().hashCode();
            prefs.edit().putString("uid", uid).apply();
        }
        return uid;
    }

    /**
     * The flag is only stored; the real SDK then stops collecting advertising IDs.
     */
    public void setDisableAdvertisingIdentifiers(boolean disable) {
        disableAdvertisingIdentifiers = disable;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        Log.i(TAG, "start");
        if (listener != null) listener.onSuccess();
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values, AppsFlyerRequestListener listener) {
        Log.i(TAG, "event " + eventName + " " + values);
        if (listener != null) listener.onSuccess();
    }
}
