package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.code.bibleproject.activity.QuizActivity;
import com.code.bibleproject.quiz.ModelQuiz;

import java.util.concurrent.TimeUnit;

import app.executor.BackgroundExecutor;
import app.listeners.JigsawSetupRunnable;
import app.quiz.QuizHost;

/**
 * End of the gift-box progress animation after a passed level (kind 2): on a box level the gift
 * box opens with its jigsaw pieces, otherwise the loading mask hides.
 */
public final class BoxProgressAnimatorListener extends AnimatorListenerAdapter {
    public final QuizActivity activity;
    public final int kind;

    public BoxProgressAnimatorListener(QuizActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (ModelQuiz.isBoxLevel(activity.levelId)) {
            BackgroundExecutor.executor.schedule(new JigsawSetupRunnable(new QuizHost(activity, kind), 0),
                    300L, TimeUnit.MILLISECONDS);
        } else {
            activity.setLoadingVisible(false);
        }
    }
}
