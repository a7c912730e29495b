/*
 * Chooses the transition to use for a given error code.
 */
package app.image.transition;

public interface TransitionProvider {
    Transition getTransition(int errorCode);
}
