/*
 * Routes the quiz screen's ad callbacks. Load, skip and close each call checkVipReward on the
 * activity, while invoke only logs an event.
 */
package app.ads;

import com.code.bibleproject.activity.QuizActivity;

import analytics.Analytics;

import app.callbacks.AdCloseCallback;
import splashad.SplashAdListener;

public final class QuizAdCallback implements VoidCallback, AdCloseCallback, SplashAdListener {
    private final QuizActivity quizActivity;

    public QuizAdCallback(QuizActivity quizActivity) {
        this.quizActivity = quizActivity;
    }

    @Override
    public void onAdLoaded() {
        int bingoStreak = QuizActivity.bingoStreak;
        quizActivity.checkVipReward();
    }

    @Override
    public void invoke() {
        // Logs without parameters and does not run the reward check.
        Analytics.logEvent(quizActivity, "BB_R_F", null);
    }

    // Set as the quiz screen's splash-ad listener: a skipped ad runs the same check.
    @Override
    public void onAdSkipped() {
        onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        int bingoStreak = QuizActivity.bingoStreak;
        quizActivity.checkVipReward();
    }
}
