/*
 * Static helpers in three groups: Gson parsing, activity counters read from PrefStore, and the
 * window of a floating notification. Every counter getter goes through count(), which asks
 * PrefStore for an Integer with default 0. Many of the public getters are aliases of the morning,
 * night and devotion counters. The notification helpers build the window's layout params, then
 * fill a view's texts and attach its clicks from a NotificationContent.
 */
package json;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.google.gson.Gson;

import prefs.PrefStore;

// Config parsing (Gson) and the activity counters kept in the prayer-count prefs.
public final class JsonMapper {
    /**
     * One Gson instance serves every call; Gson is safe to reuse across threads.
     */
    private static final Gson GSON = new Gson();
    private static final String FILE_PRAYER_COUNT = "FILE_NAME_PRAYER_COUNT";

    private JsonMapper() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // Gson returns null for a null or empty json string and throws JsonSyntaxException for
        // malformed input.
        return GSON.fromJson(json, type);
    }

    private static int count(Context context, String file, String key) {
        // 0 is passed as the default for a counter never written; the cast needs PrefStore to hand
        // back an Integer.
        return (Integer) PrefStore.get(context, file, key, 0);
    }

    public static int getMorningPrayerCount(Context context) {
        return count(context, FILE_PRAYER_COUNT, "KEY_NAME_MORNING_PRAYER_COUNT");
    }

    public static int getNightPrayerCount(Context context) {
        return count(context, FILE_PRAYER_COUNT, "KEY_NAME_NIGHT_PRAYER_COUNT");
    }

    // prayers said with the daily devotion
    public static int getOtherPrayerCount(Context context) {
        return count(context, FILE_PRAYER_COUNT, "KEY_NAME_DAILY_DEVOTION_COUNT");
    }

    public static int getMorningCount(Context context) {
        return getMorningPrayerCount(context);
    }

    public static int getNightCount(Context context) {
        return getNightPrayerCount(context);
    }

    public static int getFirstPrayerCount(Context context) {
        return getMorningPrayerCount(context);
    }

    public static int getSecondPrayerCount(Context context) {
        return getNightPrayerCount(context);
    }

    public static int getThirdPrayerCount(Context context) {
        return getOtherPrayerCount(context);
    }

    public static int getPrayCount(Context context) {
        // Only morning plus night; the devotion prayer count is left out, so 3 morning and 2 night
        // prayers give 5.
        return getMorningPrayerCount(context) + getNightPrayerCount(context);
    }

    // chapters finished in the reader
    public static int getReadCount(Context context) {
        // Reading and devotion counters live in the fn_aj file, not in the prayer-count file used
        // above.
        return count(context, "fn_aj", "kn_br_tmr");
    }

    // devotions read
    public static int getDevotionCount(Context context) {
        return count(context, "fn_aj", "kn_dd_tmr");
    }

    // window of the floating notification: full width at the top, not focusable
    public static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE
        // serves older versions; either type needs the overlay permission.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        // FLAG_NOT_FOCUSABLE keeps key input with the app below and lets touches outside the
        // window pass through; FLAG_LAYOUT_IN_SCREEN positions the window against the whole
        // screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.gravity = Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    // texts of a floating daily notification; views the layout lacks are skipped
    public static void bindTexts(android.view.View view, notice.NotificationContent content) {
        setText(view, com.code.bibleproject.R.id.notification_title, content.title);
        setText(view, com.code.bibleproject.R.id.notification_content, content.content);
        setText(view, com.code.bibleproject.R.id.notification_content_one, content.subtitle);
    }

    private static void setText(android.view.View view, int id, String text) {
        android.view.View target = view.findViewById(id);
        // A null text leaves the view's layout text unchanged rather than clearing it.
        if (target instanceof android.widget.TextView && text != null) {
            ((android.widget.TextView) target).setText(text);
        }
    }

    // the card opens the content's screen, the close button only removes the window
    public static void bindActions(Context context, android.view.View view, notice.NotificationContent content) {
        android.view.View card = view.findViewById(com.code.bibleproject.R.id.notification_layout);
        // Without an intent the card gets no click listener at all.
        if (card != null && content.intent != null) {
            card.setOnClickListener(new app.notification.IntentClickListener(context, (android.content.Intent) content.intent, view, 2));
        }
        android.view.View close = view.findViewById(com.code.bibleproject.R.id.close_btn);
        if (close != null) {
            // The close button is wired even when the card was left without a listener.
            close.setOnClickListener(new app.notification.ActionClickListener(context, view, 0));
        }
    }
}
