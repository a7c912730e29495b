/*
 * Runnable whose action code either posts StartupTask 1 onto the activity's UI thread (code 0) or,
 * for any other code, shows a short toast with the download tip string.
 */
package app.actions;

import app.startup.StartupTask;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.code.bibleproject.R;

public final class UiActionTask implements Runnable {
    public final Activity activity;
    public final int action;

    public UiActionTask(Activity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                StartupTask deferredTask = new StartupTask(1);
                this.activity.runOnUiThread(deferredTask);
                break;
            default:
                // This branch does not switch threads the way code 0 does, so run() must already
                // be on a thread with a Looper, normally the UI thread, for the toast to work.
                Context context = this.activity;
                Toast.makeText(context, context.getResources().getString(R.string.prog_download_tip), Toast.LENGTH_SHORT).show();
        }

    }
}
