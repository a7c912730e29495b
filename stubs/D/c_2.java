// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package D;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import Q.E0_2;

// CoordinatorLayout with the fields its own insets listener writes (p = last insets, q = draw
// status bar background)
public class c_2 extends CoordinatorLayout {
    public E0_2 p;
    public boolean q;

    public c_2(Context context) {
        super(context);
    }
}
