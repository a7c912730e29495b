// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package Q;

import android.view.Window;

// WindowInsetsControllerCompat.Impl30
public class I0_2 {
    public I0_2(Window window) {
    }
}
