// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package P;

import java.util.Objects;

// ObjectsCompat
public final class b_2 {
    public static boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
