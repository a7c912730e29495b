/*
 * Runnable that carries a message string to the main activity. Mode 0 re-posts itself to the UI
 * thread as mode 3. Mode 3 schedules mode 4 through AudioPrefs against the activity's anchor view.
 * Mode 1, mode 2 and any other mode, which includes 4, show the message through AdPresenter with a
 * MainActivityDialogCallback, whose invoke shows the startup prompts.
 */
package app.listeners;

import app.advert.AdPresenter;
import audio.AudioPrefs;

import com.code.bibleproject.activity.MainActivity;

public final class MainActivityTask implements Runnable {

    private final int mode;
    private final MainActivity activity;
    private final String message;

    public MainActivityTask(MainActivity dispatcher, String message, int mode) {
        this.mode = mode;
        this.activity = dispatcher;
        this.message = message;
    }

    @Override

    public final void run() {

        String message = this.message;
        MainActivity activity = this.activity;

        switch (mode) {

            case 0:

                final boolean isActive = MainActivity.isActive;
                activity.getClass();

                // This hop makes mode 3's scheduling run on the UI thread.
                activity.runOnUiThread(new MainActivityTask(activity, message, 3));
                break;

            case 1:

                final boolean isActive1 = MainActivity.isActive;
                activity.getClass();

                AdPresenter.show(activity, message, null, new MainActivityDialogCallback(activity));
                break;

            case 2:

                final boolean isActive2 = MainActivity.isActive;
                activity.getClass();

                AdPresenter.show(activity, message, null, new MainActivityDialogCallback(activity));
                break;

            case 3:
                // The value AudioPrefs.schedule returns is kept in pendingTask_ref on the
                // activity, and the message is passed on unchanged to mode 4.
                activity.pendingTask_ref = AudioPrefs.schedule(activity, activity.anchorView, new MainActivityTask(activity, message, 4));
                break;

            default:

                final boolean isActive3 = MainActivity.isActive;
                activity.getClass();

                AdPresenter.show(activity, message, null, new MainActivityDialogCallback(activity));
                break;
        }
    }
}
