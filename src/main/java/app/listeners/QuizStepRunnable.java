/*
 * Runs one quiz step on its QuizActivity, chosen by action across ten branches. Some branches show
 * the freeze or normal question prompt while the answer panel exits. Others hide loading and then
 * advance or complete the level, or play the question card's level-in animation, chaining
 * QuizRetryRunnable (4) or QuizHintRunnable (6). Those chained runnables keep this instance as
 * step, so parent is the one activity the whole chain acts on.
 */
package app.listeners;

import app.jigsaw.TaskRunnable;
import com.code.bibleproject.R;
import com.code.bibleproject.activity.QuizActivity;

public final class QuizStepRunnable implements Runnable {
    public final int action;
    public final QuizActivity parent;

    public QuizStepRunnable(QuizActivity quizActivity, int action) {
        this.action = action;
        this.parent = quizActivity;
    }

    @Override
    public final void run() {
        QuizActivity quizActivity = this.parent;
        switch (this.action) {
            case 0:
                // Actions 0 and 8 do the same thing: they show the freeze prompt on its own
                // background, then the answer panel plays its exit animation.
                quizActivity.questionText.setText(quizActivity.getString(R.string.question_freeze_prompt));
                quizActivity.questionText.setBackgroundResource(2131100762);
                quizActivity.answerPanel.startAnimation(quizActivity.lightExitAnim);
                return;
            case 1:
                // Action 1 and every unlisted action show the normal question prompt on a
                // different background before the same exit animation.
                quizActivity.questionText.setText(quizActivity.getString(R.string.quiz_question_prompt));
                quizActivity.questionText.setBackgroundResource(2131100763);
                quizActivity.answerPanel.startAnimation(quizActivity.lightExitAnim);
                return;
            case 2: {
                int streak = QuizActivity.bingoStreak;
                quizActivity.setLoadingVisible(false);
                // Action 2 moves to the next question. Actions 3 and 5 hide loading the same way
                // but end the level with onLevelComplete(false).
                QuizActivity.advanceQuestion(quizActivity);
                return;
            }
            case 3: {
                int streak = QuizActivity.bingoStreak;
                quizActivity.setLoadingVisible(false);
                quizActivity.onLevelComplete(false);
                return;
            }
            case 4:
                // Action 4 passes QuizRetryRunnable callbacks for the level-in animation, and
                // action 6 passes QuizHintRunnable ones. The two flows then differ only in which
                // answer runnables they chain.
                QuizActivity.startAnimWithCallbacks(quizActivity.questionCard, quizActivity.levelInAnim, new QuizRetryRunnable(this, 0), new QuizRetryRunnable(this, 1));
                return;
            case 5: {
                int streak = QuizActivity.bingoStreak;
                quizActivity.setLoadingVisible(false);
                quizActivity.onLevelComplete(false);
                return;
            }
            case 6:
                QuizActivity.startAnimWithCallbacks(quizActivity.questionCard, quizActivity.levelInAnim, new QuizHintRunnable(this, 0), new QuizHintRunnable(this, 1));
                return;
            case 7:
                // Action 7 posts TaskRunnable step 24 to the UI thread, so this action can be run
                // from another thread.
                quizActivity.runOnUiThread(new TaskRunnable(this, 24));
                return;
            case 8:
                quizActivity.questionText.setText(quizActivity.getString(R.string.question_freeze_prompt));
                quizActivity.questionText.setBackgroundResource(2131100762);
                quizActivity.answerPanel.startAnimation(quizActivity.lightExitAnim);
                return;
            default:
                quizActivity.questionText.setText(quizActivity.getString(R.string.quiz_question_prompt));
                quizActivity.questionText.setBackgroundResource(2131100763);
                quizActivity.answerPanel.startAnimation(quizActivity.lightExitAnim);
                return;
        }
    }
}
