// Stand-in: only lets the library code that app/ads/util/CallbackDispatcher.kt carries merged in
// compile (androidx.webkit message glue, a barcode writer, Gson and Glide helpers, an ExoPlayer
// audio renderer; names.md B.0); the app never runs it.
package messaging;

// androidx.webkit WebMessageCompat
public class WebMessageData {
    public final Object data;
    public final Object[] ports;

    public WebMessageData(String data, Object[] ports) {
        this.data = data;
        this.ports = ports;
    }

    public WebMessageData(byte[] data, Object[] ports) {
        this.data = data;
        this.ports = ports;
    }
}
