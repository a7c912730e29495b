package app.select.model;

/**
 * One option of a SelectableAdapter list; at most one of the list is selected.
 */
public class SelectableItem {
    public boolean selected;
}
