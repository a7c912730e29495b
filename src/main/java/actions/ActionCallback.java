package actions;

/**
 * An action with nothing to pass: the VIP page's close-with-result.
 */
public interface ActionCallback {
    void invoke();
}
