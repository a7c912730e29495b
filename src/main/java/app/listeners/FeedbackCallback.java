/*
 * Network result callback for the feedback screen that hands each outcome to the UI thread:
 * onSuccess posts a FeedbackResultRunnable in mode 0 and onFail posts one in mode 1, and the
 * response body is not used.
 */
package app.listeners;

import callback.ResultCallback;
import app.net.ResultListener;

import com.code.bibleproject.activity.FeedbackActivity;

// ========================================
// Feedback
// ========================================

/**
 * Common Callback for FeedbackActivity
 */
public final class FeedbackCallback implements ResultCallback, ResultListener {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        activity.runOnUiThread(new FeedbackResultRunnable(activity, 0));
    }

    @Override
    public void onFail() {
        activity.runOnUiThread(new FeedbackResultRunnable(activity, 1));
    }
}
