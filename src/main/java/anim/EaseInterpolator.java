package anim;

import android.view.animation.Interpolator;

/**
 * Cubic ease-in-out curve for the pop-in and slide animations: slow start, fast middle, slow end.
 */
public class EaseInterpolator implements Interpolator {
    public final int kind;

    public EaseInterpolator() {
        this(0);
    }

    public EaseInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (t < 0.5f) {
            return 4f * t * t * t;
        }
        float f = -2f * t + 2f;
        return 1f - f * f * f / 2f;
    }
}
