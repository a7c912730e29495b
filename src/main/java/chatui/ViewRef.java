package chatui;

/**
 * A view of a chat screen together with the screen (or holder) it belongs to.
 */
public final class ViewRef {
    public final Object target;
    public final Object view;

    public ViewRef(Object target, Object view) {
        this.target = target;
        this.view = view;
    }
}
