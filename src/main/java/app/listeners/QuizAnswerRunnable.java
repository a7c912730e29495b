/*
 * Provides the two callbacks that QuizRetryRunnable passes to QuizActivity.startAnimWithCallbacks
 * for the answer-panel pulse animation. Action 0 pulses the answer buttons. Any other action binds
 * the next question, runs the answer panel's exit animation, shrinks the buttons and hides
 * loading. The activity is always reached through retry.step, the QuizStepRunnable that started
 * the chain.
 */
package app.listeners;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizAnswerRunnable implements Runnable {
    public final int action;
    public final QuizRetryRunnable retry;

    public QuizAnswerRunnable(QuizRetryRunnable quizRetryRunnable, int action) {
        this.action = action;
        this.retry = quizRetryRunnable;
    }

    @Override
    public final void run() {
        QuizRetryRunnable quizRetryRunnable = this.retry;
        switch (this.action) {
            case 0:
                QuizActivity.pulseAnswerButtons(quizRetryRunnable.step.parent);
                return;
            default:
                QuizActivity quizActivity = quizRetryRunnable.step.parent;
                int streak = QuizActivity.bingoStreak;
                // The question is bound first, and only then does the exit animation start and the
                // buttons shrink.
                quizActivity.bindQuestion();
                QuizStepRunnable quizStepRunnable = quizRetryRunnable.step;
                quizStepRunnable.parent.answerPanel.startAnimation(quizStepRunnable.parent.lightExitAnim);
                QuizActivity.shrinkAnswerButtons(quizStepRunnable.parent);
                quizStepRunnable.parent.setLoadingVisible(false);
                return;
        }
    }
}
