/*
 * Receives failure reports from an Android WebView: an unresponsive or lost render process, and
 * load errors with their URL and main-frame flag.
 */
package ad.mraid;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

import org.jetbrains.annotations.NotNull;

public interface WebErrorListener {

    void onRenderProcessUnresponsive(WebView view, WebViewRenderProcess renderer);

    boolean onWebRenderingProcessGone(WebView view, Boolean didCrash);

    void onReceivedError(@NotNull String url, boolean isForMainFrame);

}
