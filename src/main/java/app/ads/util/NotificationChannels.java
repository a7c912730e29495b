package app.ads.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;

// The app's three notification channels (the names come from the strings of MainApplication).
public final class NotificationChannels {
    public static final String AUDIO_PLAYER = "Audio_Player_Channel";
    public static final String USAGE_RECORD = "Usage_Record_Channel";
    public static final String DAILY_PRAYER = "Daily_Prayer_Channel";
    // channels made so far in this process
    public static int created;

    private NotificationChannels() {
    }

    // called before each channel is made (API 26 and up only)
    public static void prepare() {
        if (android.os.Build.VERSION.SDK_INT < 26) {
            throw new IllegalStateException("notification channels need API 26");
        }
    }

    // the audio player's ongoing notification
    public static NotificationChannel createDefaultChannel(String name) {
        created++;
        return new NotificationChannel(AUDIO_PLAYER, name, NotificationManager.IMPORTANCE_LOW);
    }

    // the daily usage record
    public static NotificationChannel createDailyChannel(String name) {
        created++;
        return new NotificationChannel(USAGE_RECORD, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    // the daily prayer / content reminders (the caller sets their sound)
    public static NotificationChannel createAlertChannel(String name) {
        created++;
        return new NotificationChannel(DAILY_PRAYER, name, NotificationManager.IMPORTANCE_HIGH);
    }
}
