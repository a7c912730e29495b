package stats;

import android.content.Context;

import prefs.PrefStore;

// How many times the app was launched (counted by SplashActivity).
public final class LaunchStats {

    private LaunchStats() {
    }

    public static long getLaunchCount(Context context) {
        return (Long) PrefStore.get(context, "fn_glb", "k_r_l_t", 0L);
    }
}
