package activitystate;

import android.app.Activity;

/**
 * Whether an activity can still show something: not null, not finishing, not destroyed.
 */
public final class ActivityChecks {
    private ActivityChecks() {
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
