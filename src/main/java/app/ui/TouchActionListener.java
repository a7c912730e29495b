/*
 * Touch listener whose result depends on kind. Kind 0 returns false and kind 1 consumes the touch.
 * Kind 2 returns an external handler's result, kind 3 focuses the view, and other kinds trigger a
 * click.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.code.bibleproject.activity.SplashActivity;

public final class TouchActionListener implements View.OnTouchListener {
    public final int kind;

    public TouchActionListener(int kind) { this.kind = kind; }

    @Override
    public final boolean onTouch(View view, MotionEvent mEvent) {
        switch (kind) {
            case 0:
                {
                    int mode = NotePopupWindow.DEFAULT_MODE;
                    return false;
                }
            case 1:
                {
                    boolean navigated = SplashActivity.navigated;
                    return true;
                }
            case 2:
                return com.applovin.impl.adview.b_2.c(view, mEvent);
            case 3:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }

                return false;
            default:
                // Returning false after performClick still lets the view's own touch handling run.
                if (view != null) {
                    view.performClick();
                }

                return false;
        }
    }
}
