// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package J1;

// Glide TransitionFactory
public interface d_2 {
    c_2 c(int dataSource);
}
