// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package D4;

// dagger/javax.inject Provider
public interface b_2 {
    Object get();
}
