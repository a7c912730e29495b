package frames;

import java.util.List;

/**
 * Stand-in for a Lottie keyframe-model type; it only lets the Lottie keyframe code copied into animation/keyframe compile.
 */
public class PathKeyframes extends Keyframes {
    public PathKeyframes(List keyframes) {
        super(keyframes);
    }
}
