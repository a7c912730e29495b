/*
 * Handles clicks on the result page. Action 0 goes back. Action 1 requests notification or overlay
 * permission depending on what is granted and allowed. Any other code requests overlay permission
 * directly. Both permission paths cancel the activity's pending task before storing the new
 * watcher from OverlayPermission.watchPermission, so pendingTask holds one watcher at a time.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.code.bibleproject.activity.ResultPageActivity;
import com.code.bibleproject.remote.PrefRemoteConfig;

import analytics.Analytics;
import app.jigsaw.TaskRunnable;
import app.util.AppHelper;
import app.util.OverlayPermission;

public final class ResultPageClickListener implements View.OnClickListener {


    public final int action;
    public final ResultPageActivity activity;
    public ResultPageClickListener(ResultPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;

            case 1:
                ResultPageActivity resultPageActivity = activity;
                // With notifications enabled, the helper's request runs. Otherwise, Android 10 or
                // later with the remote config enabled gets the overlay guide, and every remaining
                // case opens the system notification settings.
                if (AppHelper.areNotificationsEnabled(resultPageActivity)) {
                    resultPageActivity.helper.request();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && PrefRemoteConfig.getApplyFloatWindowPermission(resultPageActivity)) {
                    Analytics.logEvent(resultPageActivity, "R_A_O_G_S", null);
                    OverlayPermission.showGuide(resultPageActivity, null);
                    // Cancelling first ensures the earlier watcher is not left running once its
                    // reference is overwritten.
                    resultPageActivity.cancelPendingTask();
                    // The TaskRunnable gets this listener and code 28, while the default branch
                    // uses 29, so the follow-up can tell which button started the watch.
                    resultPageActivity.pendingTask = OverlayPermission.watchPermission(resultPageActivity, new TaskRunnable(this, 28));
                } else {
                    AppHelper.openNotificationSettings(resultPageActivity);
                }
                break;

            default:
                ResultPageActivity resultPageActivity1 = activity;
                Analytics.logEvent(resultPageActivity1, "R_C_A_O_G_S", null);
                // If the permission is already granted, the notify card is hidden instead of
                // asking again; the watcher is started either way.
                if (!OverlayPermission.canDrawOverlays(resultPageActivity1)) {
                    OverlayPermission.requestPermission(resultPageActivity1, true);
                } else {
                    resultPageActivity1.notifyCard.setVisibility(View.GONE);
                }
                resultPageActivity1.cancelPendingTask();
                resultPageActivity1.pendingTask = OverlayPermission.watchPermission(resultPageActivity1, new TaskRunnable(this, 29));
        }

    }

}
