package base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.code.bibleproject.activity.PolicyActivity;

/**
 * Kind 1: hides the policy page's loading view once the page has loaded.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final PolicyActivity activity;
    public final int kind;

    public PolicyWebViewClient(PolicyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.setLoading(false);
    }
}
