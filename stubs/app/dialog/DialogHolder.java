/*
 * Stand-in for the library click target that app/jigsaw/ClickActionListener kind 12 carries merged
 * in; only lets that code compile. Nothing in the app creates that kind.
 */
package app.dialog;

public interface DialogHolder {
    void execute();
}
