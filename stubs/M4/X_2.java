// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

import app.transport.Dispatcher;

// MediaItem.LiveConfiguration
public class X_2 implements f_2 {
    public static final X_2 h = new X_2(0, 0, 0, 0, 0);
    public static final Dispatcher n = new Dispatcher(25);
    public static final String i = "i";
    public static final String j = "j";
    public static final String k = "k";
    public static final String l = "l";
    public static final String m = "m";

    public X_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
    }
}
