// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package E1;

// an androidx.fragment internal interface
public interface j_2 {
}
