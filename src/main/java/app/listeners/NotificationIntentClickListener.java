/*
 * Click listener that launches the intent it was built with and then closes the notification
 * screen; mode 0 and any other mode behave the same way.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.NotificationActivity;

public final class NotificationIntentClickListener implements View.OnClickListener {

    private final int mode;
    private final Intent intent;
    private final NotificationActivity activity;

    /**
     * The intent is supplied per listener, unlike NotificationClickListener, which launches the
     * activity's own stored intent.
     */
    public NotificationIntentClickListener(NotificationActivity activity, Intent intent, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = this.intent;
        NotificationActivity activity = this.activity;

        switch (mode) {

            case 0:

                final int DEFAULT_POSITION = NotificationActivity.DEFAULT_POSITION;
                activity.startActivity(intent);
                activity.finish();
                break;

            default:

                final int DEFAULT_POSITION0 = NotificationActivity.DEFAULT_POSITION;
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}
