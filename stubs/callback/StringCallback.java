package callback;

import frames.Keyframes;

import java.util.List;

/**
 * Stand-in for a Lottie keyframe-model type; it only lets the Lottie keyframe code copied into animation/keyframe compile.
 * Base of the animatable-value factories: value holds their keyframe list.
 */
public abstract class StringCallback {
    public final Object value;
    public final int kind;

    public StringCallback(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public abstract Keyframes create();

    /**
     * Static when there is at most one keyframe.
     */
    public boolean isStatic() {
        return ((List) value).size() <= 1;
    }
}
