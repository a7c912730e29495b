package eligibility;

import android.content.Context;

import com.code.bibleproject.remote.PrefRemoteConfig;
import com.facebook.appevents.h_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.PrefStore;

// Ad gating state: which feature screen was left last and when (MainActivity and StartPlanActivity
// pick a "back" ad placement from it), and the daily share reward / chat limit gates.
public final class AdEligibility {
    // 1 = none; 2 and up = the feature screen that was left
    public static int adState = 1;
    public static int state = 1;
    public static long lastAdTime;
    public static long lastLeaveTime;

    private AdEligibility() {
    }

    // ads are shown to users without the premium state
    public static boolean isEligible(Context context) {
        return !h_2.y(context);
    }

    // a feature screen was left: remember which and when
    public static void record(int screen) {
        adState = screen;
        state = screen;
        lastAdTime = System.currentTimeMillis();
        lastLeaveTime = lastAdTime;
    }

    public static void recordEvent(int screen) {
        record(screen);
    }

    public static void recordStep(int screen) {
        record(screen);
    }

    public static void track(int screen) {
        record(screen);
    }

    public static void update(int screen) {
        record(screen);
    }

    public static void markAdShown(int screen) {
        record(screen);
    }

    // the share reward can be claimed once a day
    public static String getShareTag() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static boolean isShareRewardClaimed(Context context) {
        return (Boolean) PrefStore.get(context, "fn_sc_f", getShareTag(), Boolean.FALSE);
    }

    public static boolean isShareRewardUsed(Context context) {
        return isShareRewardClaimed(context);
    }

    // "<day>_<daily limit>_<free left today>"; on a new day the free messages are renewed (the
    // first day of use has its own limit)
    public static String getChatLimitConfig(Context context) {
        String day = getShareTag();
        String firstDay = (String) PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FIRST_DAY", "");
        if (firstDay.isEmpty()) {
            firstDay = day;
            PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FIRST_DAY", day, "");
        }
        int limit = day.equals(firstDay) ? PrefRemoteConfig.getFirstDayChatLimitCount(context)
                : PrefRemoteConfig.getChatLimitCount(context);
        if (!day.equals(PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_DAY", ""))) {
            PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_DAY", day, "");
            PrefStore.put(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FREE", limit, 0);
        }
        return day + "_" + limit + "_" + PrefStore.get(context, "FILE_NAME_CHAT", "KEY_NAME_CHAT_FREE", 0);
    }

    // the core foreground service switch of the settings (on by default)
    public static boolean isServiceEnabled(Context context) {
        return (Boolean) PrefStore.get(context, "r_c_f_s_s_f", "k_r_c_f_s_s_f", Boolean.TRUE);
    }
}
