package app.home.daily;

import android.view.View;

/**
 * Scrolls the level list so that the current level's row sits in the middle of the screen.
 * rowPos holds each row's offset inside its chapter view, indexed by the level's slot (inner).
 */
public final class ScrollToCurrentLevelRunnable implements Runnable {
    public final QuizFragment fragment;
    public final int[] rowPos;
    public final int inner;
    public final int screenHeight;
    public final View row;

    public ScrollToCurrentLevelRunnable(QuizFragment fragment, int[] rowPos, int inner, int screenHeight, View row) {
        this.fragment = fragment;
        this.rowPos = rowPos;
        this.inner = inner;
        this.screenHeight = screenHeight;
        this.row = row;
    }

    @Override
    public void run() {
        int distance = rowPos[inner] + row.getHeight() / 2 - screenHeight / 2;
        fragment.levelListView.smoothScrollBy(distance, 0);
    }
}
