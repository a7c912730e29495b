package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import prefs.PrefStore;

// The app's event log (events go to Logcat) and the few counters kept next to it.
public class Analytics {
    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    public Application application;

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        Log.d(TAG, "init");
    }

    public static void logEvent(Context context, String event, Bundle params) {
        Log.d(TAG, params == null ? event : event + " " + params);
    }

    public static void track(Context context, String event, Bundle params) {
        logEvent(context, event, params);
    }

    public static void log(Context context, String event, Bundle params) {
        logEvent(context, event, params);
    }

    public static void analyzeEvent(Context context, String event, Bundle params) {
        logEvent(context, event, params);
    }

    public static void trackName(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logCount(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logSimpleEvent(Context context, String event) {
        logEvent(context, event, null);
    }

    public static void logAppOpen(Context context) {
        logEvent(context, "app_open", null);
    }

    public static void logRetention(Context context, String dayKey) {
        logEvent(context, "retention_" + dayKey, null);
    }

    public static void logRewardShown(int count, Context context) {
        logEvent(context, "reward_shown_" + count, null);
    }

    // index of the verse the last share notification showed
    public static int getVerseIndex(Context context) {
        return (Integer) PrefStore.get(context, "FILE_NAME_VERSE_SHARE", "KEY_VERSE_SHARE_LAST_SHARE_VERSE", 0);
    }

    public static int getLastShareVerseIndex(Context context) {
        return getVerseIndex(context);
    }

    // chat messages the user may still send
    public static int getChatCount(Context context) {
        return (Integer) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_COUNT", 0);
    }

    public static void addChatCount(int count, Context context) {
        PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_COUNT", getChatCount(context) + count, 0);
    }

    // the user's invite code: made once from the install and kept
    public static String getInviteCode(Context context) {
        String code = (String) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_INVITE_CODE", "");
        if (code.isEmpty()) {
            code = Long.toString(Math.abs(java.util.UUID.randomUUID().getMostSignificantBits()) % 2176782336L, 36)
                    .toUpperCase();
            PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_INVITE_CODE", code, "");
        }
        return code;
    }

    public static boolean isNetworkReady(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
