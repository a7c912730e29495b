package insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps a view padded below the status bar: each time insets arrive, the top padding becomes the
 * status bar height and the other sides stay 0.
 */
public final class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
        return insets;
    }
}
