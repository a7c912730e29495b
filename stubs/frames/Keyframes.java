package frames;

import java.util.List;

/**
 * Stand-in for a Lottie keyframe-model type; it only lets the Lottie keyframe code copied into animation/keyframe compile.
 * Base of the keyframe animations: the keyframes it runs through.
 */
public abstract class Keyframes {
    public final List keyframes;

    protected Keyframes(List keyframes) {
        this.keyframes = keyframes;
    }
}
