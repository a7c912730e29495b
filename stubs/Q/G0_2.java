// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package Q;

import android.view.View;
import android.view.Window;

// WindowInsetsControllerCompat impl
public class G0_2 {
    public G0_2(Window window, View view) {
    }
}
