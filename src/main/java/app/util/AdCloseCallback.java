package app.util;

import android.app.Activity;

import java.util.concurrent.Future;

import dialogs.QuitDialogListener;

/**
 * The quit prompt of an activity waiting for a permission check: when the check reports back, the
 * pending future is cancelled and the prompt's owner quits if allowed.
 */
public final class AdCloseCallback {
    // the pending permission check, cancelled before the owner quits
    public static Future future;

    public final Activity activity;
    public final QuitDialogListener owner;

    public AdCloseCallback(Activity activity, QuitDialogListener owner) {
        this.activity = activity;
        this.owner = owner;
    }
}
