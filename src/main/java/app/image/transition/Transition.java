package app.image.transition;

import image.ImageTarget;

/**
 * How a loaded image is put into its target; true when the transition set the image itself.
 */
public interface Transition {
    boolean apply(Object image, ImageTarget target);
}
