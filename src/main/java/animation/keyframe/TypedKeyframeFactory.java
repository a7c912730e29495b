/*
 * Keyframe factory that picks the Keyframes subclass and its variant number from a type code
 * chosen at construction.
 */
package animation.keyframe;

import callback.StringCallback;

import frames.ScalarKeyframes;
import frames.PointKeyframes;
import frames.ColorKeyframes;
import frames.Keyframes;

import java.util.List;

public final class TypedKeyframeFactory extends StringCallback {
    public final int type;

    public TypedKeyframeFactory(List list, int i) {
        // The kind passed to StringCallback is always 3, whatever type is given; the type is
        // stored separately and read only by create().
        super(list, 3);
        this.type = i;
    }

    @Override
    public final Keyframes create() {
        // Codes 0 to 5 pick scalar, point or color keyframes with the variant numbers listed
        // below. Any other code, including negatives, falls to ScalarKeyframes with variant 2. For
        // example, type 4 gives new PointKeyframes(list, 2).
        switch (this.type) {
            case 0:
                return new ScalarKeyframes((List) this.value, 0);
            case 1:
                return new PointKeyframes((List) this.value, 0);
            case 2:
                return new ScalarKeyframes((List) this.value, 1);
            case 3:
                return new PointKeyframes((List) this.value, 1);
            case 4:
                return new PointKeyframes((List) this.value, 2);
            case 5:
                return new ColorKeyframes((List) this.value);
            default:
                return new ScalarKeyframes((List) this.value, 2);
        }
    }
}
