/*
 * Serves both as a quiz button click action and as a VoidCallback for the quiz screen, with
 * behavior picked by mode. As a click action, mode 0 hands the button to handleTfAnswer and any
 * other mode hands it to handleAnswer. As a callback, modes 2 to 6 show the fail_to_load_ad toast,
 * mode 7 posts QuizTask code 15 to the UI thread and records the close time, and any other mode
 * posts the same task without recording it.
 */
package app.listeners;

import android.widget.Toast;

import app.ads.VoidCallback;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.CtrQuizItemBtn;
import com.code.bibleproject.quiz.ModelQuiz;
import com.code.bibleproject.quiz.QuizBtnClickAction;

public final class QuizClickAction implements QuizBtnClickAction, VoidCallback {

    private final int mode;
    private final QuizActivity activity;

    public QuizClickAction(QuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(CtrQuizItemBtn button) {

        final QuizActivity activity = this.activity;
        switch (mode) {

            // One mode value serves both interfaces: modes 2 to 7 reach handleAnswer here, while
            // modes 0 and 1 fall to the default branch in invoke.
            case 0:
                activity.handleTfAnswer(button);
                break;

            default:

                final int bingoStreak = QuizActivity.bingoStreak;
                activity.handleAnswer(button);
                break;
        }
    }

    @Override

    public void invoke() {

        final QuizActivity activity = this.activity;
        switch (mode) {

            case 2:

                final int bingoStreak = QuizActivity.bingoStreak;
                activity.getClass();
                Toast.makeText(activity, R.string.fail_to_load_ad, Toast.LENGTH_SHORT).show();
                break;

            case 3:

                final int bingoStreak1 = QuizActivity.bingoStreak;
                activity.getClass();
                Toast.makeText(activity, R.string.fail_to_load_ad, Toast.LENGTH_SHORT).show();
                break;

            case 4:

                final int bingoStreak2 = QuizActivity.bingoStreak;
                activity.getClass();
                Toast.makeText(activity, R.string.fail_to_load_ad, Toast.LENGTH_SHORT).show();
                break;

            case 5:

                final int bingoStreak3 = QuizActivity.bingoStreak;
                activity.getClass();
                Toast.makeText(activity, R.string.fail_to_load_ad, Toast.LENGTH_SHORT).show();
                break;

            case 6:

                final int bingoStreak4 = QuizActivity.bingoStreak;
                activity.getClass();
                Toast.makeText(activity, R.string.fail_to_load_ad, Toast.LENGTH_SHORT).show();
                break;

            case 7:

                final int bingoStreak5 = QuizActivity.bingoStreak;
                activity.getClass();
                activity.runOnUiThread(new QuizTask(activity, 15));
                // The time is written right after the task is posted, not after it runs, so it
                // marks when this callback fired.
                ModelQuiz.lastCloseIADTime = System.currentTimeMillis();
                break;

            default:

                final int bingoStreak6 = QuizActivity.bingoStreak;
                activity.getClass();
                activity.runOnUiThread(new QuizTask(activity, 15));
                break;
        }
    }
}
