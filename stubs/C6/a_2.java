// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package C6;

// the CCT JSON encoder
public final class a_2 {
    public static final a_2 a = new a_2();

    public String h(Object value) {
        return String.valueOf(value);
    }
}
