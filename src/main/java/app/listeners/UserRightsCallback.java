/*
 * Network result callback for the user rights screen that hands each outcome to the UI thread:
 * onSuccess posts a UserRightsResultRunnable in mode 0 and onFail posts one in mode 1, and the
 * response body is not used.
 */
package app.listeners;

import callback.ResultCallback;
import app.net.ResultListener;

import com.code.bibleproject.activity.UserRightsActivity;

// ========================================
// UserRights
// ========================================

/**
 * Common Callback for UserRightsActivity
 */
public final class UserRightsCallback implements ResultCallback, ResultListener {
    public final UserRightsActivity activity;

    public UserRightsCallback(UserRightsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        activity.runOnUiThread(new UserRightsResultRunnable(activity, 0));
    }

    @Override
    public void onFail() {
        activity.runOnUiThread(new UserRightsResultRunnable(activity, 1));
    }
}
