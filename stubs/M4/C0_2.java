// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import app.transport.Dispatcher;

// Rating
public class C0_2 implements f_2 {
    public static final String b = "b";
    public static final Dispatcher c = new Dispatcher(0);
}
