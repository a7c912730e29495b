package app.ads;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listener of a NestedScrollView that only needs the new and the previous vertical offset.
 */
public interface ScrollListener extends NestedScrollView.OnScrollChangeListener {
    void onScrolled(NestedScrollView view, int scrollY, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrolled(view, scrollY, oldScrollY);
    }
}
