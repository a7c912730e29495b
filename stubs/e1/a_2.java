// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package e1;

// R8 string-concatenation outline
public final class a_2 {
    public static String e(int value, String prefix) {
        return prefix + value;
    }
}
