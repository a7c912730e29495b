// Stand-in: only lets the library code that app/transport/Dispatcher carries merged in compile
// (ExoPlayer Bundleable creators and listener events, DataTransport, a Facebook feature flag;
// names.md B.0/B.7); the app never runs it.
package M4;

// MediaItem
public class b0_2 implements f_2 {
    public static final String j = "j";
    public static final String k = "k";
    public static final String l = "l";
    public static final String m = "m";
    public static final String n = "n";

    public b0_2(String mediaId, V_2 clipping, Object playbackProperties, X_2 liveConfiguration, d0_2 mediaMetadata, Z requestMetadata) {
    }
}
