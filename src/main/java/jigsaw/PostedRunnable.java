package jigsaw;

import com.code.bibleproject.activity.ImageChooseActivity;

/**
 * Work posted to a screen once its views are laid out. Kind 17: the background chooser shows the
 * picture that was selected when it opened.
 */
public final class PostedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public PostedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ImageChooseActivity activity = (ImageChooseActivity) owner;
        activity.recyclerView.scrollToPosition(activity.selectedIndex);
        activity.rootLayout.setVisibility(android.view.View.VISIBLE);
    }
}
