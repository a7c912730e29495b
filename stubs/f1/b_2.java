// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package f1;

// Lottie Logger
public final class b_2 {
    public static void a() {
    }

    public static void b(String message) {
    }
}
