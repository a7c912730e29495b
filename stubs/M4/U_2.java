// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import app.transport.Dispatcher;

// ClippingConfiguration
public class U_2 implements f_2 {
    public static final U_2 h = new U_2();
    public static final Dispatcher n = new Dispatcher(24);
    public static final String i = "i";
    public static final String j = "j";
    public static final String k = "k";
    public static final String l = "l";
    public static final String m = "m";
    public long b, c;
    public boolean d, f, g;
}
