package app.jigsaw;

import com.code.bibleproject.activity.CollectionActivity;

import app.util2.AppUtils;

/**
 * Posted to a screen's view once it is attached. Kind 14: the collection's tool bar moves below
 * the status bar.
 */
public final class JigsawRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public JigsawRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                CollectionActivity activity = (CollectionActivity) owner;
                AppUtils.applyStatusBarPadding(activity.toolBar, activity);
                return;
            }
        }
    }
}
