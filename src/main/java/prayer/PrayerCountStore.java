package prayer;

import android.content.Context;

import prefs.PrefStore;

/**
 * Prayers said with the daily devotion, kept in the prayer-count prefs.
 */
public final class PrayerCountStore {

    private PrayerCountStore() {
    }

    public static int getPrayerCount(Context context) {
        return (Integer) PrefStore.get(context, "FILE_NAME_PRAYER_COUNT", "KEY_NAME_DAILY_DEVOTION_COUNT", 0);
    }
}
