package scroll;

import android.widget.AbsListView;

import app.home.daily.QuizFragment;

/**
 * Scrolling of a page's list. Kind 1: the Quiz page refreshes the visible chapters, which moves
 * the scroll arrow and the background with the levels.
 */
public final class ScrollStateListener implements AbsListView.OnScrollListener {
    public final QuizFragment fragment;
    public final int kind;

    public ScrollStateListener(QuizFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (visibleItemCount == 0 || view.getChildCount() == 0) {
            return;
        }
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount && i < totalItemCount; i++) {
            fragment.refreshItemList(i);
        }
    }
}
