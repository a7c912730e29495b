// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package C8;

// a timeout
public class F_2 extends RuntimeException {
    public F_2(String message) {
        super(message);
    }
}
