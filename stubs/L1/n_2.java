// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package L1;

// Glide Util
public final class n_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
