package ui;

/**
 * Step run when a view animation starts or ends.
 */
public interface AnimationCallback extends Runnable {
}
