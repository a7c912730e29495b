package tabs;

/**
 * One tab whose title is set by position.
 */
public interface TabItem {
    void setText(CharSequence text);
}
