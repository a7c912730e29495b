/*
 * Click listener for the notification permission screen: mode 0 asks the activity's permission
 * requester to request, and any other mode closes the screen.
 */
package app.listeners;

import android.view.View;

import com.code.bibleproject.activity.NotifyPermissionActivity;

public final class NotifyPermissionClickListener implements View.OnClickListener {

    private final int mode;
    private final NotifyPermissionActivity activity;

    public NotifyPermissionClickListener(NotifyPermissionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0:
                // The request is only delegated; this listener does not check or react to its
                // outcome.
                activity.permissionRequester.request();
                break;

            default:
                activity.finish();
                break;
        }
    }
}
