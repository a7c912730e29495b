// Stand-in: only lets the androidx.core / coordinatorlayout / viewpager2 code that the hub
// classes carry merged in compile (names.md B.7: WindowInsetsCompat, ViewCompat,
// AccessibilityNodeProviderCompat internals); the app never runs it.
package K0;

// ViewPager2 accessibility provider (g = the pager)
public class h_2 {
    public Object g;
}
