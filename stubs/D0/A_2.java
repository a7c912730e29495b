// NestedScrollView's scroll listener in the minified form the hub classes implement (names.md B.7:
// D0.A_2): b gets the new and the previous vertical offset.
package D0;

import androidx.core.widget.NestedScrollView;

public interface A_2 extends NestedScrollView.OnScrollChangeListener {
    void b(NestedScrollView view, int newY, int oldY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        b(view, scrollY, oldScrollY);
    }
}
