// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package Q;

import android.view.View;

// OnApplyWindowInsetsListener
public interface w_2 {
    E0_2 f(View view, E0_2 insets);
}
