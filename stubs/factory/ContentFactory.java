package factory;

import content.Content;
import layer.Layer;
import options.ContentOptions;

/**
 * Stand-in for a Lottie keyframe-model type; it only lets the Lottie keyframe code copied into animation/keyframe compile.
 */
public interface ContentFactory {
    Content createContent(Layer layer, ContentOptions options);
}
