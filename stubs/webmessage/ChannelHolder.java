// Stand-in: only lets the library code that app/ads/util/CallbackDispatcher.kt carries merged in
// compile (androidx.webkit message glue, a barcode writer, Gson and Glide helpers, an ExoPlayer
// audio renderer; names.md B.0); the app never runs it.
package webmessage;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

// androidx.webkit WebMessagePortImpl
public class ChannelHolder {
    public WebMessagePortBoundaryInterface port;

    public ChannelHolder(int kind, boolean flag) {
    }
}
