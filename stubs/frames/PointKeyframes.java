package frames;

import java.util.List;

/**
 * Stand-in for a Lottie keyframe-model type; it only lets the Lottie keyframe code copied into animation/keyframe compile.
 * mode picks the value kind the factory asked for.
 */
public class PointKeyframes extends Keyframes {
    public final int mode;

    public PointKeyframes(List keyframes, int mode) {
        super(keyframes);
        this.mode = mode;
    }
}
