/*
 * Transition whose apply does nothing and returns false; also holds a shared instance and a shared
 * cross-fade.
 */
package app.image.transition;

import image.ImageTarget;

public final class NoTransition implements Transition {
    public static final NoTransition INSTANCE = new NoTransition();
    public static final CrossFadeTransition crossFade = new CrossFadeTransition();

    @Override
    public final boolean apply(Object drawable, ImageTarget imageView) {
        return false;
    }
}
