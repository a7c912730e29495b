// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import app.transport.Dispatcher;

// PercentageRating
public class p0_2 extends C0_2 {
    public static final String f = "f";
    public static final Dispatcher g = new Dispatcher(28);

    public p0_2() {
    }

    public p0_2(float percent) {
    }
}
