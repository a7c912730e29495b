/*
 * Provides the two callbacks that QuizStepRunnable action 4 passes for the question card's
 * level-in animation. Action 0 sets the time label to 25 and pulses the answer panel, passing
 * QuizAnswerRunnable callbacks. Any other action starts the countdown with startCountdown(false,
 * true).
 */
package app.listeners;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizRetryRunnable implements Runnable {
    public final int action;
    public final QuizStepRunnable step;

    public QuizRetryRunnable(QuizStepRunnable quizStepRunnable, int action) {
        this.action = action;
        this.step = quizStepRunnable;
    }

    @Override
    public final void run() {
        QuizStepRunnable quizStepRunnable = this.step;
        switch (this.action) {
            case 0:
                quizStepRunnable.parent.timeText.setText(String.valueOf(25));
                QuizActivity quizActivity = quizStepRunnable.parent;
                // Both new callbacks keep this instance, and it is how they reach the activity
                // through step.parent.
                QuizActivity.startAnimWithCallbacks(quizActivity.answerPanel, quizActivity.answerPulseAnim, new QuizAnswerRunnable(this, 0), new QuizAnswerRunnable(this, 1));
                return;
            default:
                QuizActivity activity = quizStepRunnable.parent;
                int streak = QuizActivity.bingoStreak;
                activity.startCountdown(false, true);
                return;
        }
    }
}
