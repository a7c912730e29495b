package com.applovin.impl.communicator;

import android.content.Context;
import android.view.View;

import app.home.daily.QuizFragment;
import app.renrarix.RenraRixView;

/**
 * App runnable that R8 placed in this package. Kinds: 28 = the daily progress popup's content is
 * scaled down when it is taller than the screen (owner: RenraRixView), 29 = the Quiz page's first
 * scroll is over, so later background changes fade again (owner: QuizFragment). Built with a
 * Context and an action, it runs the action (the app's start-up ads info step).
 */
public final class a_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Runnable action;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.action = null;
    }

    public a_2(Context context, Runnable action) {
        this.owner = context;
        this.kind = -1;
        this.action = action;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28: {
                RenraRixView popup = (RenraRixView) owner;
                View content = popup.contentView;
                int available = popup.rootView.getHeight();
                int height = content.getHeight();
                if (available > 0 && height > available) {
                    float scale = (float) available / height;
                    content.setScaleX(scale);
                    content.setScaleY(scale);
                }
                return;
            }
            case 29:
                ((QuizFragment) owner).skipLoopAnimation = false;
                return;
            default:
                if (action != null) {
                    action.run();
                }
                return;
        }
    }
}
