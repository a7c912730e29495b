package app.jigsaw;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Ends the fade-out of the newly revealed jigsaw pieces: kind 0 hides the small piece views, kind
 * 1 the large ones.
 */
public final class UiDispatchTask implements Animation.AnimationListener {
    public final JigsawController controller;
    public final int kind;

    public UiDispatchTask(JigsawController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ImageView[] views = kind == 0 ? controller.pieceViews : controller.thumbnails;
        for (ImageView view : views) {
            if (view != null) {
                view.clearAnimation();
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
