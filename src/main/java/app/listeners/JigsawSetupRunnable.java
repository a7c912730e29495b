/*
 * Starts the reward jigsaw for a QuizActivity in two hops. Action 0 posts a new instance with
 * action 1 to the activity's UI thread. Action 1 hides the loading view, builds a JigsawController
 * on the activity's top bar view, stores it in dialogHelper and starts it with the reward pieces
 * for the current levelId.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import audio.AudioPrefs;
import app.jigsaw.JigsawController;
import app.jigsaw.JigsawState;
import app.quiz.QuizHost;
import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

import java.util.ArrayList;

public final class JigsawSetupRunnable implements Runnable {
    public final int action;
    public final QuizHost host;

    public JigsawSetupRunnable(QuizHost quizHost, int action) {
        this.action = action;
        this.host = quizHost;
    }

    @Override
    public final void run() {
        QuizHost quizHost = this.host;
        int action = this.action;
        switch (action) {
            case 0:
                // Action 0 does no view work itself; it only hands the work to the UI thread,
                // where views may be touched.
                JigsawSetupRunnable uiStep = new JigsawSetupRunnable(quizHost, 1);
                ((QuizActivity) quizHost.owner).runOnUiThread(uiStep);
                return;
            default:
                int streak = QuizActivity.bingoStreak;
                QuizActivity quizActivity = (QuizActivity) quizHost.owner;
                quizActivity.setLoadingVisible(false);
                Object pieceViewIds = JigsawController.pieceViewIds;
                View anchorView = quizActivity.topBarView;
                boolean muted = !AudioPrefs.isSoundOn(quizActivity.getApplicationContext());
                // The gift-box dialog in the quiz layout (topBarView) becomes the jigsaw view.
                JigsawController controller = new JigsawController(anchorView, null);
                quizActivity.dialogHelper = controller;
                // ModelQuiz supplies the reward pieces for the activity's current levelId, so the
                // jigsaw matches the level being played.
                controller.startJigsaw(ModelQuiz.getRewardJigsawPieces(quizActivity.levelId));
                return;
        }
    }
}
