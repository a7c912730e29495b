// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package G5;

// Assertions.checkArgument
public final class b_2 {
    public static void e(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
