/*
 * Shows the privacy policy in a WebView, with a Lottie loading animation covering the content
 * until setLoading switches loading off. prepareBack detaches and stops the animation and drops
 * the view reference.
 */
package com.code.bibleproject.activity;

import base.PolicyWebViewClient;

import app.listeners.BaseActivity;

import app.util2.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;

public class PolicyActivity extends BaseActivity implements View.OnClickListener {
    public static final int UNSET = 0;
    public LinearLayout contentLayout;
    public LottieAnimationView lottieView;
    public RelativeLayout loadingLayout;

    @Override
    public final void prepareBack() {
        // Listeners are removed before cancelling, so the cancel reaches no animator listener
        // callbacks.
        LottieAnimationView animationView = lottieView;
        if (animationView != null) {
            animationView.removeAllAnimatorListeners();
            lottieView.cancelAnimation();
            lottieView.clearAnimation();
            lottieView = null;
        }
    }

    /**
     * setLoading(true) plays the animation and so needs lottieView, which prepareBack sets to
     * null. setLoading(false) only swaps visibility and leaves the animation as it is.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            contentLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        AppUtils.setStatusBarColor(this, UNSET, true);
        TextView titleText = findViewById(R.id.title);
        titleText.setText(R.string.title_policy_and_right);
        findViewById(R.id.back).setOnClickListener(this);
        contentLayout = findViewById(R.id.content_layout);
        lottieView = findViewById(R.id.animationViewLoading);
        loadingLayout = findViewById(R.id.loading_layout);
        // Loading is switched on before the page is requested, so the content stays hidden behind
        // the animation from the start.
        setLoading(true);
        String url = "https://policy.example/privacy.html";
        WebView webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // JavaScript is turned on before the page is requested, so the page's scripts can run.
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new PolicyWebViewClient(this, 1));
    }
}
