package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs onEnd when an animator ends (kind 0 and 1 alike); onEnd may be null.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Runnable onEnd;
    public final int kind;

    public AnimatorEndListener(Runnable onEnd, int kind) {
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
