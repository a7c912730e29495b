// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package m1;

// Glide GifHeaderParser
public class c_2 {
    public Object b;
    public Object c;
}
