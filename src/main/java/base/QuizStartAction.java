package base;

import com.code.bibleproject.activity.QuizActivity;

import app.ads.VoidCallback;

/**
 * Starts play on the quiz screen once it is ready (kind 0): the loading mask hides and the
 * question's countdown starts.
 */
public final class QuizStartAction implements VoidCallback {
    public final QuizActivity activity;
    public final int kind;

    public QuizStartAction(QuizActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        activity.setLoadingVisible(false);
        activity.startCountdown(false, true);
    }
}
