/*
 * Click listener for the overlay-permission screen. Mode 0 logs an event, then either requests the
 * overlay permission or goes back if it is already granted, and in both cases starts a fresh
 * permission watch; any other mode logs a different event and goes back.
 */
package app.listeners;

import android.view.View;

import analytics.Analytics;
import app.jigsaw.TaskRunnable;
import app.util.OverlayPermission;

import com.code.bibleproject.activity.ApplyOverlayActivity;

import java.util.concurrent.Future;

public final class ApplyOverlayClickListener implements View.OnClickListener {

    private final int mode;
    public final ApplyOverlayActivity activity;

    public ApplyOverlayClickListener(
            final ApplyOverlayActivity activity,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        ApplyOverlayActivity activity = this.activity;
        switch (mode) {
            case 0:

                Analytics.logEvent(activity, "A_O_G_S", null);

                // When permission is already held, a back press closes the screen instead of
                // asking again.
                if (!OverlayPermission.hasPermission(activity)) {
                    OverlayPermission.requestPermission(activity, true);
                } else {
                    activity.onBackPressed();
                }

                final int requestCode = ApplyOverlayActivity.requestCode;
                // Any earlier watch is cancelled with interruption and cleared before a new one is
                // stored, so at most one watch started here is pending per activity.
                Future checkFuture = activity.checkFuture;
                if (checkFuture != null) {
                    checkFuture.cancel(true);
                    activity.checkFuture = null;
                }

                // The new watch gets a TaskRunnable built from this listener with code 13, and its
                // Future is kept on the activity so the next click can cancel it.
                activity.checkFuture = OverlayPermission.watchPermission(activity, new TaskRunnable(this, 13));
                break;

            default:

                Analytics.logEvent(activity, "A_O_A_SK", null);
                activity.onBackPressed();
                break;
        }
    }


}
