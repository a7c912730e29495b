package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.code.bibleproject.activity.GamePlayActivity;

/**
 * Page client of the mini-game web page (kind 0): web links open in the page, other links
 * (store, intent) go to the app that handles them; the loading view hides once a page is loaded.
 */
public final class WebPageClient extends WebViewClient {
    public final GamePlayActivity activity;
    public final int kind;

    public WebPageClient(GamePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            Intent intent;
            if ("intent".equals(scheme)) {
                intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            com.facebook.applinks.b_2.b(activity, "GamePlay open link error: " + e);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!activity.isFinishing()) {
            activity.showLoading(false);
        }
    }
}
