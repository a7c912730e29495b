package app.notification;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Close button of a floating daily notification: the window is removed. kind tells which layout
 * it closes (1 quiz, 2 mood record, 4 psychological test, other values the picture layouts).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Context context;
    public final View notificationView;
    public final int kind;

    public ActionClickListener(Context context, View notificationView, int kind) {
        this.context = context;
        this.notificationView = notificationView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        removeWindow(context, notificationView);
    }

    /** Takes a floating notification off the screen; one that is already gone is ignored. */
    public static void removeWindow(Context context, View notificationView) {
        if (notificationView == null || !notificationView.isAttachedToWindow()) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        try {
            windowManager.removeView(notificationView);
        } catch (IllegalArgumentException ignored) {
            // not attached to this window manager any more
        }
    }
}
