// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package Q;

import java.util.WeakHashMap;

// ViewCompat statics
public final class Z {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
