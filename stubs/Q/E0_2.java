// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package Q;

// WindowInsetsCompat
public class E0_2 {
    public C0_2 a = new C0_2();
    public int top;

    // system window inset top
    public int d() {
        return top;
    }
}
