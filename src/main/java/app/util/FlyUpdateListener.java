package app.util;

import android.animation.ValueAnimator;
import android.view.View;

// Shrinks the flying view as its fly animation runs (the animated value goes from 1 to 0).
public final class FlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public FlyUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);
    }
}
