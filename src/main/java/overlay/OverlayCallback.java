package overlay;

import android.app.Activity;
import android.content.Intent;

import analytics.Analytics;

/**
 * Runs when the overlay permission changed while its system page was open. Kind 1: the
 * permission screen comes back to the front (alreadyGranted tells which way it changed).
 */
public final class OverlayCallback implements Runnable {
    public final int kind;
    public final Activity activity;
    public final boolean alreadyGranted;

    public OverlayCallback(int kind, Activity activity, boolean alreadyGranted) {
        this.kind = kind;
        this.activity = activity;
        this.alreadyGranted = alreadyGranted;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Analytics.logEvent(activity, alreadyGranted ? "SP_A_O_CL" : "SP_A_O_GR", null);
                Intent intent = new Intent(activity, activity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
