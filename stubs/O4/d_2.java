// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package O4;

// ExoPlayer AudioAttributes
public class d_2 {
    public int b, c, d, f, g;
}
