/*
 * Global layout listener with two behaviours chosen by mode: mode 0 starts a MAX banner's load
 * once its container has been laid out, and any other mode resizes a ViewState's view whenever the
 * visible window height changes.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.chat.ViewState;
import com.code.bibleproject.app.MainApplication;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int mode;
    public LayoutChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0:
                MaxBannerAdSlot appLovinBannerAdSlot = (MaxBannerAdSlot) target;
                // The loaded flag makes the load happen only once even though layout callbacks
                // keep firing.
                if (!appLovinBannerAdSlot.loaded) {
                    appLovinBannerAdSlot.loaded = true;
                    appLovinBannerAdSlot.adView.loadAd();
                }
                break;
            default:
                ViewState viewState = (ViewState) target;
                // On the first pass the view's current height is kept in marginTop as the height
                // to restore later.
                if (viewState.visible) {
                    viewState.marginTop = viewState.view.getHeight();
                    viewState.visible = false;
                }
                Rect visibleWindow = new Rect();
                viewState.view.getWindowVisibleDisplayFrame(visibleWindow);
                int usableHeight = visibleWindow.bottom - visibleWindow.top;
                // gravity holds the last usable height seen, so resizing happens only when that
                // height changes.
                if (usableHeight != viewState.gravity) {
                    int rootHeight = viewState.view.getRootView().getHeight();
                    int heightDifference = rootHeight - usableHeight;
                    int statusBarId = MainApplication.instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (statusBarId > 0) {
                        viewState.alpha = MainApplication.instance.getResources().getDimensionPixelSize(statusBarId);
                    }
                    // Shrink the view when more than a quarter of the root height is covered
                    if (heightDifference > rootHeight / 4) {
                        // For example, root 2000 and usable 1200 give a difference of 800, above
                        // 500, so the height becomes 1200 plus the status bar height held in
                        // alpha; a difference of 100 would restore marginTop instead.
                        viewState.layoutParams.height = rootHeight - heightDifference + viewState.alpha;
                    } else {
                        viewState.layoutParams.height = viewState.marginTop;
                    }
                    viewState.view.requestLayout();
                    viewState.gravity = usableHeight;
                    break;
                }
                break;
        }
    }
}
