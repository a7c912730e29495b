// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package R;

// AccessibilityNodeProviderCompat platform provider
public class j_2 {
    public final Object compat;

    public j_2(Object compat) {
        this.compat = compat;
    }
}
