package app.home.daily;

import android.animation.ValueAnimator;

/**
 * While the list's bottom margin grows back (kind 1), the list is scrolled by the same amount so
 * the levels on screen stay in place.
 */
public final class ReverseMarginListener implements ValueAnimator.AnimatorUpdateListener {
    public final QuizFragment fragment;
    public final int kind;
    private float last = Float.NaN;

    public ReverseMarginListener(QuizFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        if (!Float.isNaN(last)) {
            fragment.levelListView.scrollListBy((int) (last - value));
        }
        last = value;
        fragment.lastFraction = animation.getAnimatedFraction();
    }
}
