/*
 * Runnable picked by mode: mode 0 re-posts a copy of itself with mode 1 onto the activity's UI
 * thread, and that second run hides the splash layout, so the view change happens on the UI
 * thread.
 */
package app.listeners;

import android.view.View;

import com.code.bibleproject.activity.GamePlayActivity;

public final class ActivityUiTask implements Runnable {

    private final int mode;
    private final GamePlayActivity activity;

    public ActivityUiTask(GamePlayActivity dispatcher, int mode) {
        this.mode = mode;
        this.activity = dispatcher;
    }

    @Override
    public final void run() {

        GamePlayActivity activity = this.activity;
        switch (mode) {

            case 0:

                final int NONE = GamePlayActivity.NONE;
                activity.getClass();

                activity.runOnUiThread(new ActivityUiTask(activity, 1));
                break;

            // Mode 1 and any other non-zero mode land here.
            default:
                activity.splashLayout.setVisibility(View.GONE);
                break;
        }

    }
}
