package launch;

import android.app.Activity;

/**
 * Hands an activity to a callback once it is available.
 */
public final class ActivityLauncher {
    public final Callback callback;

    public ActivityLauncher(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onActivity(Activity activity);
    }
}
