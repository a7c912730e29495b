// Stand-in: only lets the library code that app/ads/util/CallbackDispatcher.kt carries merged in
// compile (androidx.webkit message glue, a barcode writer, Gson and Glide helpers, an ExoPlayer
// audio renderer; names.md B.0); the app never runs it.
package app.ads.util;

import java.util.concurrent.Callable;

// creates the JavaScriptReplyProxy peer of a boundary object
public class PeerFactory implements Callable<Object> {
    public PeerFactory(Object boundary, int kind) {
    }

    @Override
    public Object call() {
        return new ReplyProxy();
    }
}
