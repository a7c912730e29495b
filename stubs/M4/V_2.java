// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

// ClippingProperties
public class V_2 extends U_2 {
    public static final V_2 o = new V_2(new T_2());

    public V_2(T_2 builder) {
    }
}
