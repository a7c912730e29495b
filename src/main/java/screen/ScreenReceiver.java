package screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.notification2.DailyNotifier;

import com.code.bibleproject.remote.PrefRemoteConfig;

import entry.EntryPoint;

import prefs.PrefStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered at run time for screen on/off and unlock. When the screen comes on, each DailyNotifier
 * listener gets the next of the daily contents, at most once per Key_Screen_Notify_CD_Seconds, and
 * Key_Daily_Notify_Delay_Seconds after the screen came on.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    public static final List<Object> listeners = new ArrayList<>();

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /** Set while a daily notification waits for its delay, so one screen-on gives one notification. */
    private static boolean pending;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // the screen went off before the delay passed: the notification waits for the next one
            handler.removeCallbacksAndMessages(null);
            pending = false;
            return;
        }
        if (!Intent.ACTION_SCREEN_ON.equals(action) && !Intent.ACTION_USER_PRESENT.equals(action)) {
            return;
        }
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof DailyNotifier) {
                onScreenOn(context.getApplicationContext());
            }
        }
    }

    public static void onScreenOn(Context context) {
        if (pending || !isDue(context)) {
            return;
        }
        pending = true;
        handler.postDelayed(() -> {
            pending = false;
            if (isDue(context)) {
                showNext(context);
            }
        }, PrefRemoteConfig.getDailyNotifyDelaySeconds(context) * 1000L);
    }

    /** Reminders on, and the cooldown since the last daily notification has passed. */
    public static boolean isDue(Context context) {
        if (!(Boolean) PrefStore.get(context, "r_n_s_f", "k_r_nt_s_f", Boolean.TRUE)) {
            return false;
        }
        long last = (Long) PrefStore.get(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY", 0L);
        return System.currentTimeMillis() - last >= PrefRemoteConfig.getScreenNotifyCDSeconds(context) * 1000L;
    }

    /** Shows the content whose turn it is; DailyNotifier stores the next index. */
    public static void showNext(Context context) {
        int index = (Integer) PrefStore.get(context, "FILE_NAME_DAILY_NOTIFY", "KEY_NAME_DAILY_NOTIFY_INDEX", 0);
        EntryPoint[] types = DailyNotifier.functionTypes;
        DailyNotifier.dailyIndex = index;
        DailyNotifier.showNotification(context, types[Math.floorMod(index, types.length)]);
    }
}
