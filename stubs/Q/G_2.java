// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package Q;

import android.view.View;

// ViewCompat (Api16Impl)
public final class G_2 {
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }

    public static void m(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
