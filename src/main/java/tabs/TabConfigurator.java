package tabs;

/**
 * Names the tabs of a tabbed screen by position.
 */
public interface TabConfigurator {
    void setTitleForIndex(TabItem tab, int position);
}
