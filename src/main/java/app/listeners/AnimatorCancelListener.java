/*
 * Animator listener that acts only when an animation ends: it removes every listener from the
 * animator and then cancels it. The constructor's mode selects a switch branch, and both branches
 * run the same steps.
 */
package app.listeners;

import android.animation.Animator;

/**
 * Common Listener for various activities: drops listeners and cancels the animator once it ends.
 */
public final class AnimatorCancelListener implements Animator.AnimatorListener {
    public final int mode;

    public AnimatorCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                if (animation != null) {
                    // Listeners are removed first, so the cancel call that follows notifies none
                    // of them.
                    animation.removeAllListeners();
                    animation.cancel();
                }
                break;

            default:
                if (animation != null) {
                    animation.removeAllListeners();
                    animation.cancel();
                }
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
