package app.util;

import android.view.animation.Animation;

import app.ads.VoidCallback;

/**
 * Runs onStart when a view animation starts and onEnd when it ends (kind 0 and 1 alike); either
 * may be null. They are Runnables (kind 1) or VoidCallbacks (kind 0).
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;
    public final Object onStart;
    public final Object onEnd;

    public AnimationEndListener(int kind, Object onStart, Object onEnd) {
        this.kind = kind;
        this.onStart = onStart;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (onStart instanceof Runnable) {
            ((Runnable) onStart).run();
        } else if (onStart instanceof VoidCallback) {
            ((VoidCallback) onStart).invoke();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (onEnd instanceof Runnable) {
            ((Runnable) onEnd).run();
        } else if (onEnd instanceof VoidCallback) {
            ((VoidCallback) onEnd).invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
