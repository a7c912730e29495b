package frames;

import java.util.Collections;

/**
 * Stand-in for a Lottie keyframe-model type; it only lets the Lottie keyframe code copied into animation/keyframe compile.
 * Animates x and y from their own keyframes.
 */
public class SplitPathKeyframes extends Keyframes {
    public final PathKeyframes x;
    public final PathKeyframes y;

    public SplitPathKeyframes(PathKeyframes x, PathKeyframes y) {
        super(Collections.emptyList());
        this.x = x;
        this.y = y;
    }
}
