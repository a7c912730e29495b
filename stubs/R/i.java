// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package R;

// AccessibilityNodeProviderCompat platform provider
public class i {
    public final Object compat;

    public i(Object compat) {
        this.compat = compat;
    }
}
