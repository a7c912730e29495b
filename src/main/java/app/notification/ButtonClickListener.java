package app.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import notice.NotificationContent;

/**
 * Taps on the floating mood-record notification: kind 0 the record button, kind 1 the card body.
 * Both open the content's screen and remove the window.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final NotificationContent content;
    public final Context context;
    public final View notificationView;
    public final int kind;

    public ButtonClickListener(NotificationContent content, Context context, View notificationView, int kind) {
        this.content = content;
        this.context = context;
        this.notificationView = notificationView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent = (Intent) content.intent;
        if (intent != null) {
            new IntentClickListener(context, intent, notificationView, kind).onClick(v);
        } else {
            ActionClickListener.removeWindow(context, notificationView);
        }
    }
}
