package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import prefs.PrefStore;

/**
 * Small dialogs and the stored answers of the notification prompts.
 */
public final class DialogHelper {
    /** Request code of the chat share; ChatActivity gives the share reward when it returns. */
    public static final int REQUEST_SHARE = 10004;

    private static final String FILE = "FILE_NAME_DAILY_NOTIFY";

    private DialogHelper() {
    }

    /** A message with one button that closes it. */
    public static void showTip(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Shares text through the system chooser; the caller hears back under REQUEST_SHARE. */
    public static void shareText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivityForResult(Intent.createChooser(send, null), REQUEST_SHARE);
    }

    /**
     * Whether the daily reminders are on (the default): the notify flag SettingActivity reads
     * (KEY_NAME_DAILY_NOTIFY_PERMISSION holds the Today screen's last prompt time).
     */
    public static boolean isReminderEnabled(Activity activity) {
        return (Boolean) PrefStore.get(activity, "r_n_s_f", "k_r_nt_s_f", Boolean.TRUE);
    }

    public static void setReminderEnabled(Activity activity, boolean enabled) {
        PrefStore.put(activity, "r_n_s_f", "k_r_nt_s_f", enabled, Boolean.TRUE);
    }

    /** Whether the quit screen has already offered the notification prompt. */
    public static boolean hasShownPrompt(Activity activity) {
        return (Boolean) PrefStore.get(activity, FILE, "KEY_NAME_QUIT_NOTIFY_PROMPT_SHOWN", Boolean.FALSE);
    }

    public static void setPromptShown(Activity activity, boolean shown) {
        PrefStore.put(activity, FILE, "KEY_NAME_QUIT_NOTIFY_PROMPT_SHOWN", shown, Boolean.FALSE);
    }
}
