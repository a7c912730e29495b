package app.home.daily;

/**
 * The staged scroll shown on level 1: steps 0 to 2 each move the list up by a third of the
 * screen; step 3 marks the extra bottom margin for removal on the next resume.
 */
public final class ScrollTransitionRunnable implements Runnable {
    public final QuizFragment fragment;
    public final int screenHeight;
    public final int step;

    public ScrollTransitionRunnable(QuizFragment fragment, int screenHeight, int step) {
        this.fragment = fragment;
        this.screenHeight = screenHeight;
        this.step = step;
    }

    @Override
    public void run() {
        if (step < 3) {
            fragment.levelListView.smoothScrollBy(-screenHeight / 3, 100);
        } else {
            fragment.isTransitionDone = false;
        }
    }
}
