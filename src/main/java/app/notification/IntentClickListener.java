package app.notification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * A tap on a floating daily notification that opens its screen: the intent is started and the
 * window removed. kind tells the tapped control apart (0 second answer, 2 card body, 3 first
 * answer of the quiz; the psychological-test card uses the three-argument form).
 */
public final class IntentClickListener implements View.OnClickListener {
    public final Context context;
    public final Intent intent;
    public final View notificationView;
    public final int kind;

    public IntentClickListener(Context context, Intent intent, View notificationView, int kind) {
        this.context = context;
        this.intent = intent;
        this.notificationView = notificationView;
        this.kind = kind;
    }

    public IntentClickListener(Intent intent, Context context, View notificationView) {
        this(context, intent, notificationView, 1);
    }

    @Override
    public void onClick(View v) {
        // The window's context is the application, so the screen needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActionClickListener.removeWindow(context, notificationView);
    }
}
