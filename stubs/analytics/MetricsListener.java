// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package analytics;

// ExoPlayer playback stats listener
public class MetricsListener {
    public int lastDataType;
    public Object pendingFormat;
    public int droppedFrames;
    public int playedFrames;
}
