// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package D;

import android.view.ViewGroup;

// CoordinatorLayout.LayoutParams (a = behavior)
public class d_2 extends ViewGroup.LayoutParams {
    public Object a;

    public d_2(int width, int height) {
        super(width, height);
    }
}
