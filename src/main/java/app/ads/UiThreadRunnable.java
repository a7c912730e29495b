/*
 * Runnable wrapper that posts another runnable to an activity's UI thread, always in mode 0 and in
 * any other mode only when ActivityUtils.isAlive accepts the activity.
 */
package app.ads;

import android.app.Activity;

import utils.ActivityUtils;

public final class UiThreadRunnable implements Runnable {
    public final Activity activity;
    public final Runnable runnable;
    public final int mode;
    public UiThreadRunnable(Activity activity, Runnable runnable, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.runnable = runnable;
    }
    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.runOnUiThread(runnable);
                break;
            default:
                Activity activity = this.activity;
                // When the check fails, the runnable is dropped without running.
                if (ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(runnable);
                    break;
                }
                break;
        }
    }
}
