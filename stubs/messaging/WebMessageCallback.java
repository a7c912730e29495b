// Stand-in: only lets the library code that app/ads/util/CallbackDispatcher.kt carries merged in
// compile (androidx.webkit message glue, a barcode writer, Gson and Glide helpers, an ExoPlayer
// audio renderer; names.md B.0); the app never runs it.
package messaging;

import android.net.Uri;
import android.webkit.WebView;

// androidx.webkit WebMessageListener
public interface WebMessageCallback {
    void onPostMessage(WebView view, WebMessageData message, Uri sourceOrigin, boolean isMainFrame, Object replyProxy);
}
