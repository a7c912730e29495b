package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.home.daily.QuizFragment;

/**
 * Listens to an animation of a page. Kind 7: the quiz tutorial hand plays again while the tutorial
 * is still shown on the Quiz page.
 */
public final class CompositionLoadedListener extends AnimatorListenerAdapter {
    public final Fragment owner;
    public final int kind;

    public CompositionLoadedListener(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        QuizFragment fragment = (QuizFragment) owner;
        if (fragment.isAdded() && fragment.tutorialAnimation != null
                && fragment.tutorialAnimation.getVisibility() == View.VISIBLE) {
            fragment.tutorialAnimation.playAnimation();
        }
    }
}
