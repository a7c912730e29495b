// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package J1;

// Glide NoTransition
public class b_2 implements c_2 {
    public static final b_2 b = new b_2();
}
