package audio;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.executor.BackgroundExecutor;
import config.AppConfig;
import language.LanguageCode;
import prefs.PrefStore;

// Quiz sound switches, the chat-guide config name, the short wait before an ad step runs, and
// the column lookup of the DAO code.
public final class AudioPrefs {
    // wait before a scheduled ad step runs on the UI thread
    public static final long AD_STEP_DELAY_MS = 500L;

    private AudioPrefs() {
    }

    // background music of the quiz (on by default)
    public static boolean isMusicOn(Context context) {
        return (Boolean) PrefStore.get(context, "fn_qz", "kn_qz_mu", Boolean.TRUE);
    }

    // sound effects of the quiz (on by default)
    public static boolean isSoundOn(Context context) {
        return (Boolean) PrefStore.get(context, "fn_qz", "kn_qz_sd", Boolean.TRUE);
    }

    // the chat guide messages: bundled under guide_msg/ in assets, the download in files
    public static String getGuideMsgPath(boolean inAssets) {
        String lang;
        if (AppConfig.language == LanguageCode.ES) {
            lang = "es";
        } else if (AppConfig.language == LanguageCode.PT) {
            lang = "pt";
        } else if (AppConfig.language == LanguageCode.FR) {
            lang = "fr";
        } else {
            lang = "en";
        }
        String name = "guide_msg_" + lang + ".json";
        return inAssets ? "guide_msg/" + name : name;
    }

    // runs the step on the UI thread after a short wait, unless the activity is gone by then;
    // the future lets the caller cancel it
    public static ScheduledFuture<?> schedule(Activity activity, View anchor, Runnable step) {
        return BackgroundExecutor.INSTANCE.schedule(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(step);
            }
        }, AD_STEP_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    public static ScheduledFuture<?> scheduleDelayed(Activity activity, View anchor, Runnable step) {
        return schedule(activity, anchor, step);
    }

    public static ScheduledFuture<?> scheduleAnchored(Activity activity, View anchor, Runnable step) {
        return schedule(activity, anchor, step);
    }

    public static ScheduledFuture<?> showAdThen(Activity activity, View anchor, Runnable step) {
        return schedule(activity, anchor, step);
    }

    // index of a column of the query; a missing column is an error
    public static int getColumnIndex(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
