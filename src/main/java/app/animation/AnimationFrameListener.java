package app.animation;

import android.animation.ValueAnimator;

import app.renrarix.RenraRixView;

/**
 * Kind 1: while the selected task's check animation plays, the daily progress bar of the popup
 * fills from one task short to the count done today (each of the five tasks is worth 200 of 1000).
 */
public final class AnimationFrameListener implements ValueAnimator.AnimatorUpdateListener {
    public final int count;
    public final int kind;
    public final RenraRixView view;

    public AnimationFrameListener(int count, int kind, RenraRixView view) {
        this.count = count;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        view.progressBar.setProgress((int) ((count - 1 + fraction) * 200));
    }
}
