/*
 * Runnable that acts on the main activity in one of three modes. Mode 0 and any other mode check
 * that the activity is alive and then post a TaskRunnable to the UI thread, with codes 18 and 19.
 * Mode 1, again only while the activity is alive, builds an alert dialog with confirm and cancel
 * actions, stores it as the activity's loading dialog, shows it and logs an event.
 */
package app.listeners;

import android.app.Activity;

import analytics.Analytics;
import utils.ActivityUtils;
import app.dialog.AlertDialogBuilder;
import app.ads.callbacks.Dispatcher;
import app.jigsaw.ClickActionListener;
import app.jigsaw.TaskRunnable;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.MainActivity;

public final class MainActivityDialogTask implements Runnable {

    private final int mode;
    public final MainActivity activity;

    public MainActivityDialogTask(MainActivity dispatcher, int mode) {
        this.mode = mode;
        this.activity = dispatcher;
    }

    @Override

    public final void run() {

        switch (mode) {

            case 0:

                final Activity activity = this.activity;
                // Nothing is posted when ActivityUtils.isAlive reports false.
                if (ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new TaskRunnable(this, 18));
                }
                break;

            case 1:

                final MainActivity activity1 = this.activity;
                if (ActivityUtils.isAlive(activity1)) {

                    final ClickActionListener clickListener = new ClickActionListener(this, 2);

                    final Dispatcher cancelListener = new Dispatcher(this, 28);

                    AlertDialogBuilder builder = new AlertDialogBuilder
                            (activity1, R.style.AppTheme_Dialog_Alert_Modern2);

                    // Confirm uses a ClickActionListener with code 2 and cancel uses a Dispatcher
                    // with code 28, both built from this task.
                    builder.confirmAction = clickListener;
                    builder.cancelAction = cancelListener;

                    MainActivity activity2 = activity1;
                    // The builder is stored on the activity before show(), so activity code can
                    // reach the dialog while it is on screen.
                    activity2.loadingDialog = builder;
                    builder.show();

                    Analytics.logEvent(activity2, "A_N_P_SH", null);
                }
                break;

            default:

                final Activity activity3 = this.activity;
                if (ActivityUtils.isAlive(activity3)) {
                    activity3.runOnUiThread(new TaskRunnable(this, 19));
                }
                break;
        }
    }
}
