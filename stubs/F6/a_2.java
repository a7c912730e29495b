// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package F6;

public final class a_2 {
    public static final Object b = new Object();
}
