package views;

/**
 * A screen's temporary label, hidden after a delay.
 */
public final class LabelHolder {
    public Object label;
}
