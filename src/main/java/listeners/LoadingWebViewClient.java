/*
 * Turns the terms screen's loading state off whenever the WebView reports a finished page. It does
 * this for every url and never reads kind.
 */
package listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.code.bibleproject.activity.TermsServiceActivity;

/**
 * Kind 2: hides the terms page's loading view once the page has loaded.
 */
public final class LoadingWebViewClient extends WebViewClient {
    public final TermsServiceActivity activity;
    public final int kind;

    public LoadingWebViewClient(TermsServiceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // onPageFinished can fire more than once for one load, for example across redirects, so
        // setLoading(false) may run repeatedly.
        activity.setLoading(false);
    }
}
