// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package R8;

// okhttp TaskRunner
public class c_2 {
    public static final c_2 h = new c_2();
}
