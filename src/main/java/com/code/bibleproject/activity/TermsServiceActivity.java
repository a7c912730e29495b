/*
 * Shows the terms of service in a WebView, with a loading animation that covers the content.
 * setLoading switches between the content view and the loading view, and onCreate turns loading on
 * before the page is requested. The WebView gets a client built with this activity. prepareBack
 * stops and releases the animation.
 */
package com.code.bibleproject.activity;

import listeners.LoadingWebViewClient;
import app.listeners.BaseActivity;

import app.util2.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class TermsServiceActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    public LinearLayout contentLayout;

    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingAnimation;


    @Override
    public final void prepareBack() {
        // Listeners are removed first so that cancelAnimation does not notify them; the field is
        // then nulled.
        if (loadingAnimation != null) {
            loadingAnimation.removeAllAnimatorListeners();
            loadingAnimation.cancelAnimation();
            loadingAnimation.clearAnimation();
            loadingAnimation = null;
        }
    }

    /**
     * Showing hides the content and plays the animation. Hiding swaps the views back but does not
     * stop the animation. Must not be called with true after prepareBack, because the animation
     * field is null by then.
     */
    public final void setLoading(boolean show) {
        if (show) {
            contentLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == 2131361994) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558489);
        AppUtils.setStatusBarColor(this, DEFAULT_FLAG, true);
        TextView title = findViewById(2131362997);
        title.setText(2131886910);
        findViewById(2131361994).setOnClickListener(this);
        contentLayout = findViewById(2131363887);
        loadingAnimation = findViewById(2131362747);
        loadingLayout = findViewById(2131362748);
        // Must run after the three views above are looked up, since setLoading uses them.
        setLoading(true);
        WebView webView = findViewById(2131363724);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://privacy.publisher.example/terms.html");
        webView.setWebViewClient(new LoadingWebViewClient(this, 2));
    }
}
