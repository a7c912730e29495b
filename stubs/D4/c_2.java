// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package D4;

// dagger InstanceFactory
public class c_2 {
    public Object b;
}
