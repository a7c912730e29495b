/*
 * Provides the two callbacks that QuizHintRunnable passes to QuizActivity.startAnimWithCallbacks
 * for the answer-panel pulse animation. Action 0 pulses the answer buttons. Any other action binds
 * the next question, plays the exit animation on the answer panel, shrinks the buttons and hides
 * the loading view. The activity is always reached through the hint runnable's step, the
 * QuizStepRunnable at the head of the chain.
 */
package app.listeners;

import com.code.bibleproject.activity.QuizActivity;

public final class QuizAnswerRetryRunnable implements Runnable {
    public final int action;
    public final QuizHintRunnable hint;

    public QuizAnswerRetryRunnable(QuizHintRunnable quizHintRunnable, int action) {
        this.action = action;
        this.hint = quizHintRunnable;
    }

    @Override
    public final void run() {
        QuizHintRunnable quizHintRunnable = this.hint;
        switch (this.action) {
            case 0:
                QuizActivity.pulseAnswerButtons(quizHintRunnable.step.parent);
                return;
            default:
                QuizActivity quizActivity = quizHintRunnable.step.parent;
                int streak = QuizActivity.bingoStreak;
                // bindQuestion runs before the panel's exit animation starts, so the new question
                // is already bound while the panel animates.
                quizActivity.bindQuestion();
                QuizStepRunnable quizStepRunnable = quizHintRunnable.step;
                quizStepRunnable.parent.answerPanel.startAnimation(quizStepRunnable.parent.lightExitAnim);
                QuizActivity.shrinkAnswerButtons(quizStepRunnable.parent);
                quizStepRunnable.parent.setLoadingVisible(false);
                return;
        }
    }
}
