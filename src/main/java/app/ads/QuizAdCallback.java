package app.ads;

import com.code.bibleproject.activity.QuizActivity;

import analytics.Analytics;

import app.callbacks.AdCloseCallback;

/**
 * Runs the VIP reward check both when an ad loads and when it closes. invoke only logs.
 */
public final class QuizAdCallback implements VoidCallback, AdCloseCallback {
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
        Analytics.logEvent(quizActivity, "BB_R_F", null);
    }

    @Override
    public void onAdClosed() {
        int bingoStreak = QuizActivity.bingoStreak;
        quizActivity.checkVipReward();
    }
}
