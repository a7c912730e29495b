/*
 * Animates progress from wherever the view stands at start to a fixed target. The start value is
 * captured in initialize, and each frame interpolates linearly between the two.
 */
package anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import util.library.view.ViewProgressCircle;

/**
 * Moves a progress bar or progress circle from its current progress to a target value over the
 * animation's duration.
 */
public class ProgressAnimation extends Animation {
    private final View target;
    private final float to;
    /**
     * Stays 0 for a view that is neither type, and then applyTransformation changes nothing.
     */
    private float from;

    public ProgressAnimation(View target, float to) {
        this.target = target;
        this.to = to;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        if (target instanceof ProgressBar) {
            from = ((ProgressBar) target).getProgress();
        } else if (target instanceof ViewProgressCircle) {
            from = ((ViewProgressCircle) target).getProgress();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: from 20, to 80, interpolatedTime 0.5 gives 50; a ProgressBar gets the value
        // truncated to int.
        float value = from + (to - from) * interpolatedTime;
        if (target instanceof ProgressBar) {
            ((ProgressBar) target).setProgress((int) value);
        } else if (target instanceof ViewProgressCircle) {
            ((ViewProgressCircle) target).setProgress(value);
        }
    }
}
