// Stand-in: only lets the ad SDK's MRAID interfaces the app carries (ad/mraid) compile: told about
// an ad web view's page changes; no MRAID ad runs here.
package webview;

import android.webkit.WebView;

public interface WebViewObserver {
    void onPageFinished(WebView view);
}
