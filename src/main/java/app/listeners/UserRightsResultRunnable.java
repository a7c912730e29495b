/*
 * UI-thread action run after a user rights request is sent. Mode 0 shows the recommend_success
 * toast and closes the screen, and any other mode shows the recommend_error toast and allows
 * another submission.
 */
package app.listeners;

import android.widget.Toast;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.UserRightsActivity;

// ========================================
// UserRights
// ========================================

/**
 * Common Runnable for UserRightsActivity
 */
public final class UserRightsResultRunnable implements Runnable {
    public final UserRightsActivity activity;
    public final int mode; // 0=success, otherwise failure

    public UserRightsResultRunnable(UserRightsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: // Success
                Toast.makeText(activity, activity.getResources().getString(R.string.recommend_success), Toast.LENGTH_SHORT).show();
                // Success finishes the activity, so canSubmit is not reset on this path.
                activity.finish();
                break;

            default: // Failure
                Toast.makeText(activity, activity.getResources().getString(R.string.recommend_error), Toast.LENGTH_SHORT).show();
                // Setting canSubmit back to true lets the user send the request again after a
                // failed attempt.
                activity.canSubmit = true;
                break;
        }
    }
}
