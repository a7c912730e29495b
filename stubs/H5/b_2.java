// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package H5;

import app.transport.Dispatcher;

// ColorInfo
public class b_2 implements M4.f_2 {
    public static final String h = "h";
    public static final String i = "i";
    public static final String j = "j";
    public static final String k = "k";
    public static final Dispatcher l = new Dispatcher(15);

    public b_2(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
    }
}
