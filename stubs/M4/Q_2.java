// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import app.transport.Dispatcher;

// HeartRating
public class Q_2 extends C0_2 {
    public static final String g = "g";
    public static final String h = "h";
    public static final Dispatcher i = new Dispatcher(22);

    public Q_2() {
    }

    public Q_2(boolean isHeart) {
    }
}
