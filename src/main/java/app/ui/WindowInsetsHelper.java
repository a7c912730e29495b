/*
 * Static wrappers around platform calls added in Android 11, such as window insets, insets
 * animations, system bar control and process exit reasons. Callers must check the SDK level first,
 * as NoteBottomSheet does before allowDecorOverlap.
 */
package app.ui;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public abstract class WindowInsetsHelper {
    public static void preload() {}

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void hideSystemBars(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.systemBars());
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package with pid 0 and max 0 asks for all recorded exit reasons of the calling
        // app.
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }

    public static void setBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void allowDecorOverlap(Window window) {
        // With false, the window's content extends behind the system bars and must handle insets
        // itself.
        window.setDecorFitsSystemWindows(false);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, DecelerateInterpolator interpolator, long duration) {
        return new WindowInsetsAnimation(typeMask, interpolator, duration);
    }
}
