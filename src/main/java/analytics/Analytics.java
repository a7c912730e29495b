/*
 * Logs events and keeps a few stored counters. Every logging wrapper funnels into logEvent, which
 * hands the params and event name to AppUtils.INSTANCE and ignores the context. The chat allowance
 * is split across two PrefStore keys, free and gained, which getChatCount adds up and addChatCount
 * spends free-first. The invite code is made on first request and kept. A network check and a
 * reflective proxy helper sit alongside; init only records the Application in the singleton.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import app.util2.AppUtils;
import prefs.PrefStore;

// The app's event log (events go to the analytics SDK through AppUtils) and the few counters kept next to it.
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

    /**
     * params may be null, as every name-only wrapper below passes it; note the argument order into
     * AppUtils is params first, then event.
     */
    public static void logEvent(Context context, String event, Bundle params) {
        AppUtils.INSTANCE.logEvent(params, event);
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

    /**
     * For example dayKey "7" logs the event "retention_7".
     */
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

    // chat messages the user may still send: today's free ones (AdEligibility.getChatLimitConfig
    // renews them each day) and the ones gained from shop, ads and sharing
    public static int getChatCount(Context context) {
        return (Integer) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FREE", 0)
                + (Integer) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_COUNT", 0);
    }

    // a negative count uses messages, today's free ones first
    public static void addChatCount(int count, Context context) {
        // Both counts default to 0 when never stored.
        int free = (Integer) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FREE", 0);
        int gained = (Integer) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_COUNT", 0);
        if (count < 0) {
            // Example: free 2, gained 5, count -3: fromFree is 2, free becomes 0, count becomes
            // -1, and gained is stored as 4.
            int fromFree = Math.min(free, -count);
            PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FREE", free - fromFree, 0);
            count += fromFree;
        }
        // A positive count leaves free untouched and adds to gained; the max clamps gained at 0 if
        // more is spent than is held.
        PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_COUNT", Math.max(0, gained + count), 0);
    }

    // the user's invite code: made once from the install and kept
    public static String getInviteCode(Context context) {
        String code = (String) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_INVITE_CODE", "");
        // An empty stored value means no code yet; once saved, the same code is returned on every
        // later call.
        if (code.isEmpty()) {
            // 2176782336 is 36^6, so the base-36 result has at most six digits; there is no zero
            // padding, so it can be shorter.
            code = Long.toString(Math.abs(java.util.UUID.randomUUID().getMostSignificantBits()) % 2176782336L, 36)
                    .toUpperCase();
            PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_INVITE_CODE", code, "");
        }
        return code;
    }

    public static boolean isNetworkReady(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service or an active network this yields false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // WebView support-library glue: a boundary interface over the provider's invocation handler
    public static Object createProxy(Class<?> boundaryInterface, java.lang.reflect.InvocationHandler handler) {
        // No handler gives null rather than a proxy.
        if (handler == null) {
            return null;
        }
        // The proxy lives in this class's loader and sends every call on the interface to
        // handler.invoke.
        return java.lang.reflect.Proxy.newProxyInstance(Analytics.class.getClassLoader(), new Class<?>[]{boundaryInterface}, handler);
    }

    public static Object castToBoundary(Class<?> boundaryInterface, java.lang.reflect.InvocationHandler handler) {
        return createProxy(boundaryInterface, handler);
    }
}
