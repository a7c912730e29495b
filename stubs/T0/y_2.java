// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package T0;

// Lottie LottieResult (a = value)
public class y_2 {
    public Object a;
}
