/*
 * On each create(), casts the stored value to a List and wraps it in new PathKeyframes; the value
 * and kind go unchanged to StringCallback.
 */
package animation.keyframe;

import callback.StringCallback;

import frames.Keyframes;
import frames.PathKeyframes;

import java.util.List;

public final class PathKeyframeFactory extends StringCallback {
    @Override
    public final Keyframes create() {
        return new PathKeyframes((List) this.value);
    }

    public PathKeyframeFactory(Object value, int kind) {
        super(value, kind);
    }
}
