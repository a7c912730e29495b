/*
 * Joins two path keyframe factories into one AnimatableValue. create() builds a SplitPathKeyframes
 * from fresh output of both factories, and the value counts as static only when both parts are.
 */
package animation.keyframe;

import frames.Keyframes;
import frames.PathKeyframes;
import frames.SplitPathKeyframes;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final PathKeyframeFactory xValue;
    public final PathKeyframeFactory yValue;

    public SplitDimensionPathValue(PathKeyframeFactory pathKeyframeFactory, PathKeyframeFactory pathKeyframeFactory2) {
        this.xValue = pathKeyframeFactory;
        this.yValue = pathKeyframeFactory2;
    }

    @Override
    public final Keyframes create() {
        // The casts hold because PathKeyframeFactory.create() always returns PathKeyframes; each
        // call builds new keyframe objects.
        return new SplitPathKeyframes((PathKeyframes) this.xValue.create(), (PathKeyframes) this.yValue.create());
    }

    @Override
    public final List getKeyframes() {
        // Always throws, so callers must get keyframes through create() instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
