/*
 * Click listener for the notification screen, with the behavior chosen by mode. Modes 0 and 3
 * start the activity's stored intent. Modes 1, 5 and 7 first put 2 under "nt_t" in that same
 * intent and then start it. Modes 2, 4 and 6, and any mode above 8, only close the screen. Mode 8
 * starts a copy of the intent carrying "nt_t" 2 and mood id 4. Every mode ends with finish().
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.NotificationActivity;

public final class NotificationClickListener implements View.OnClickListener {

    private final int mode;
    private final NotificationActivity activity;

    public NotificationClickListener(NotificationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        NotificationActivity activity = this.activity;

        switch (mode) {
            case 0:

                activity.startActivity(activity.intent);
                activity.finish();
                break;

            case 1:

                // putExtra changes the activity's own intent, so the extra stays on it for any
                // later use of activity.intent.
                activity.intent.putExtra("nt_t", 2);
                activity.startActivity(activity.intent);
                activity.finish();
                break;

            case 2:

                // Close only: nothing is launched.
                final int DEFAULT_POSITION = NotificationActivity.DEFAULT_POSITION;
                activity.finish();
                break;

            case 3:

                activity.startActivity(activity.intent);
                activity.finish();
                break;

            case 4:

                final int DEFAULT_POSITION1 = NotificationActivity.DEFAULT_POSITION;
                activity.finish();
                break;

            case 5:

                activity.intent.putExtra("nt_t", 2);
                activity.startActivity(activity.intent);
                activity.finish();
                break;

            case 6:
                final int DEFAULT_POSITION2 = NotificationActivity.DEFAULT_POSITION;
                activity.finish();
                break;

            case 7:

                activity.intent.putExtra("nt_t", 2);
                activity.startActivity(activity.intent);
                activity.finish();
                break;

            case 8:

                final int DEFAULT_POSITION3 = NotificationActivity.DEFAULT_POSITION;

                activity.getClass();

                // Mode 8 works on a copy, so its extras stay off the activity's stored intent.
                Intent intent = new Intent(activity.intent);
                intent.putExtra("nt_t", 2);
                // Only this mode adds a mood id, fixed at 4.
                intent.putExtra("MY_PRAYER_CUR_MOOD_ID", 4);
                activity.startActivity(intent);
                activity.finish();

                break;

            default:
                final int DEFAULT_POSITION4 = NotificationActivity.DEFAULT_POSITION;
                activity.finish();
                break;
        }

    }
}
