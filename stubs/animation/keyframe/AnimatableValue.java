package animation.keyframe;

import frames.Keyframes;

import java.util.List;

/**
 * Stand-in for a Lottie keyframe-model type; it only lets the Lottie keyframe code copied into animation/keyframe compile.
 */
public interface AnimatableValue {
    Keyframes create();

    List getKeyframes();

    boolean isStatic();
}
