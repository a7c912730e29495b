// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import app.transport.Dispatcher;

// MediaItem.RequestMetadata
public class Z implements f_2 {
    public static final Z d = new Z(new A.c_2(15));
    public static final Dispatcher i = new Dispatcher(26);
    public static final String f = "f";
    public static final String g = "g";
    public static final String h = "h";

    public Z(A.c_2 builder) {
    }
}
