/*
 * Holds a render context, an animatable value and seven keyframe factories, two typed and five
 * path-based, all set once by the constructor and exposed as public final fields. The class is
 * offered as a ContentFactory, so these inputs are available to whatever builds content from a
 * layer and its options.
 */
package animation.keyframe;

import render.RenderContext;
import layer.Layer;
import content.Content;
import factory.ContentFactory;
import options.ContentOptions;

public final class ContentCreator implements ContentFactory {
    public final TypedKeyframeFactory positionKeyframes;
    public final RenderContext context;
    public final AnimatableValue animatableValue;
    public final TypedKeyframeFactory rotationKeyframes;
    public final PathKeyframeFactory opacityValue;
    public final PathKeyframeFactory startOpacity;
    public final PathKeyframeFactory endValue;
    public final PathKeyframeFactory trimValue;
    public final PathKeyframeFactory scaleValue;

    /**
     * The argument order differs from the field order: the scale factory is the fourth argument,
     * right after the position factory. Callers must follow this signature rather than the field
     * list, because swapping two PathKeyframeFactory arguments still compiles.
     */
    public ContentCreator(RenderContext context, AnimatableValue animatableValue, TypedKeyframeFactory positionKeyframes, PathKeyframeFactory scaleValue, TypedKeyframeFactory rotationKeyframes, PathKeyframeFactory opacityValue, PathKeyframeFactory startOpacity, PathKeyframeFactory endValue, PathKeyframeFactory trimValue) {
        this.context = context;
        this.animatableValue = animatableValue;
        this.positionKeyframes = positionKeyframes;
        this.scaleValue = scaleValue;
        this.rotationKeyframes = rotationKeyframes;
        this.opacityValue = opacityValue;
        this.startOpacity = startOpacity;
        this.endValue = endValue;
        this.trimValue = trimValue;
    }

    @Override
    public final Content createContent(Layer layer, ContentOptions options) {
        return null;
    }
}
