/*
 * Shrinks a view to fit within a reference view's height after a layout pass, then unregisters
 * itself so it runs once. Scaling is uniform, pivoted at the top centre, and applied only when the
 * scaled view is taller; for example, a 400 px reference and a 500 px view give a scale of 0.8.
 */
package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScaleOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View referenceView;
    public final View scaledView;

    public ScaleOnLayoutListener(View referenceView, View scaledView) {
        this.referenceView = referenceView;
        this.scaledView = scaledView;
    }

    @Override
    public void onGlobalLayout() {
        int referenceHeight = referenceView.getHeight();
        int scaledHeight = scaledView.getHeight();
        int scaledWidth = scaledView.getWidth();
        // The scaledHeight > 0 test keeps the division below from using zero.
        if (referenceHeight < scaledHeight && scaledHeight > 0) {
            scaledView.setPivotX(scaledWidth / 2f);
            // A top pivot keeps the top edge fixed, so the shrink takes space from the bottom.
            scaledView.setPivotY(0);
            float scale2 = referenceHeight * 1f / scaledHeight;
            scaledView.setScaleX(scale2);
            scaledView.setScaleY(scale2);
        }
        // The listener is removed from the reference view's observer, so it must have been added
        // there. It is removed even when no scaling happened.
        referenceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
