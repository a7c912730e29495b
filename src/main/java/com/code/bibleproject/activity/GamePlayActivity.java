package com.code.bibleproject.activity;

import analytics.Analytics;

import app.executor.BackgroundExecutor;

import app.listeners.ActivityUiTask;
import app.listeners.BaseActivity;
import app.listeners.BrowsableDownloadListener;
import app.listeners.WebPageClient;
import app.listeners.WebProgressClient;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.code.bibleproject.R;
import com.facebook.applinks.b_2;

import java.util.concurrent.TimeUnit;

/**
 * Shows a games web page in a WebView and logs how long it stayed open.
 */
public class GamePlayActivity extends BaseActivity implements View.OnClickListener {
    public static final int NONE = 0;
    public View backButton;
    public View closeButton;
    public FrameLayout container;
    public LottieAnimationView loadingAnimation;
    public ProgressBar loadingProgress;
    public View loadingView;
    public View navBackButton;
    public View navCloseButton;
    public RelativeLayout splashLayout;
    public long startTime = 0L;
    public WebView webView;

    /**
     * If starting the screen throws, it is retried with flag 268435456
     * (Intent.FLAG_ACTIVITY_NEW_TASK). That flag is needed when the context is not an activity.
     */
    public static void launch(Context context, String url, String entrance) {
        try {
            Intent intent = new Intent(context, GamePlayActivity.class);
            intent.putExtra("KEY_STR_URL", url);
            intent.putExtra("Key_Enter_From", entrance);
            context.startActivity(intent);
        } catch (Exception e) {
            b_2.b(context, "Error Open GamePlayActivity :" + e);
            Intent intent = new Intent(context, GamePlayActivity.class);
            intent.putExtra("KEY_STR_URL", url);
            intent.putExtra("Key_Enter_From", entrance);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public final void closePage() {
        // Time spent on the page in milliseconds, measured from startTime set in onCreate.
        long currentTime = System.currentTimeMillis() - startTime;
        Bundle bundle = new Bundle();
        bundle.putLong("g_t", currentTime);
        Analytics.logEvent(this, "P_G_C_R", bundle);
        LottieAnimationView lottieAnimationView = loadingAnimation;
        // Each release step is guarded by a null check and the field is nulled, so calling
        // closePage twice does not touch released views.
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            loadingAnimation.removeAllAnimatorListeners();
            loadingAnimation.clearAnimation();
            loadingAnimation = null;
        }
        WebView webView = this.webView;
        if (webView != null) {
            // The WebView is removed from its parent before destroy, and webView becomes null. The
            // back checks then fall through to closePage.
            container.removeView(webView);
            webView.clearHistory();
            webView.destroy();
            this.webView = null;
        }
        finish();
    }

    /**
     * The loading view and the bottom back and close buttons are never shown together: 0 is
     * VISIBLE and 8 is GONE.
     */
    public final void showLoading(boolean flag) {
        if (flag) {
            loadingView.setVisibility(View.VISIBLE);
            navBackButton.setVisibility(View.GONE);
            navCloseButton.setVisibility(View.GONE);
            return;
        } else {
            loadingView.setVisibility(View.GONE);
            navBackButton.setVisibility(View.VISIBLE);
            navCloseButton.setVisibility(View.VISIBLE);
            return;
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Check if the clicked view is either the back button
        if (id == R.id.iv_gameplay_back || id == R.id.btn_gameplay_back) {
            // If the WebView is initialized and can go back, navigate back in history
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
            // If the WebView is not initialized or cannot go back, close the page
            else {
                closePage();
            }
        }

        // Check if the clicked view is either the close button
        else if (id == R.id.iv_gameplay_close || id == R.id.btn_gameplay_close) {
            closePage();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Check the orientation of the device
        int orientation = config.orientation;

        // If the orientation is landscape, hide the loading view
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            showLoading(false);
            return;
        }

        // If the orientation is portrait and the page is still loading, show the loading view
        if (orientation == Configuration.ORIENTATION_PORTRAIT && webView != null && webView.getProgress() < 100) {
            showLoading(true);
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_play);

        // Set the status bar color to transparent
        AppUtils.setStatusBarColor(
                this,
                0,
                true
        );

        // Set the title text for the toolbar
        ((TextView) findViewById(R.id.tv_gameplay_toolbar_title)).setText(R.string.games);

        // Initialize the container view
        container = findViewById(R.id.flContainer);

        // Initialize the loading animation view
        loadingAnimation = findViewById(R.id.iv_gameplay_loading);

        // Initialize the splash layout view
        splashLayout = findViewById(R.id.rl_gameplay_loading);

        // Initialize the WebView
        webView = findViewById(R.id.wv_gameplay);

        // Initialize the loading view
        loadingView = findViewById(R.id.flWebViewLoading);

        // Initialize the toolbar back button
        backButton = findViewById(R.id.iv_gameplay_back);

        // Initialize the toolbar close button
        closeButton = findViewById(R.id.iv_gameplay_close);

        // Initialize the navigation back button
        navBackButton = findViewById(R.id.btn_gameplay_back);

        // Initialize the navigation close button
        navCloseButton = findViewById(R.id.btn_gameplay_close);

        // Initialize the loading progress
        loadingProgress = findViewById(R.id.pb_gameplay_loading);

        // Set click listeners for toolbar and navigation buttons
        navBackButton.setOnClickListener(this);
        navCloseButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Show the splash layout
        splashLayout.setVisibility(View.VISIBLE);

        // Show the loading view
        showLoading(true);

        // Run a delayed task on this activity
        BackgroundExecutor.executor.schedule(
                // Define the background execution task
                new ActivityUiTask(this, 0),
                2000L,
                // 2 seconds delay
                TimeUnit.MILLISECONDS
        );

        // Start recording time
        startTime = System.currentTimeMillis();

        // Get the intent that started this activity
        Intent intent = getIntent();

        // Get the extra string associated with the key Key_Enter_From
        String entranceType = intent.getStringExtra("Key_Enter_From");

        // Check if the extra string is not null
        if (entranceType != null) {
            // Check the value of the extra string and perform the appropriate action
            if (entranceType.equals("Value_Enter_From_Today")) {
                // If the extra string is Value_Enter_From_Today, call the Analytics.logEvent() method with the string "E_H_G_F_T" and null as parameters
                Analytics.logEvent(this, "E_H_G_F_T", null);
            } else if (entranceType.equals("Value_Enter_From_Me")) {
                // If the extra string is Value_Enter_From_Me, call the Analytics.logEvent() method with the string "E_H_G_F_M" and null as parameters
                Analytics.logEvent(this, "E_H_G_F_M", null);
            } else if (entranceType.equals("Value_Enter_From_Native_AD")) {
                // If the extra string is Value_Enter_From_Native_AD, call the Analytics.logEvent() method with the string "E_H_G_F_N" and null as parameters
                Analytics.logEvent(this, "E_H_G_F_N", null);
            }
        }

        // Get the extra string associated with the key KEY_STR_URL
        String url = getIntent().getStringExtra("KEY_STR_URL");

        // Check if the URL is not empty
        if (!TextUtils.isEmpty(url)) {
            // Set the layer type of the WebView to hardware rendering
            webView.setLayerType(
                    View.LAYER_TYPE_HARDWARE,
                    null
            );

            // Set the cache mode to use the default cache mode
            webView.getSettings().setCacheMode(-1);

            // Enable DOM storage for the WebView
            webView.getSettings().setDomStorageEnabled(true);

            // Enable JavaScript for the WebView
            webView.getSettings().setJavaScriptEnabled(true);

            // Set the WebView to support zooming
            webView.getSettings().setSupportZoom(true);

            // Set the WebView to use built-in zoom controls
            webView.getSettings().setBuiltInZoomControls(true);

            // Disable the display of zoom controls
            webView.getSettings().setDisplayZoomControls(false);

            // Set the WebView to use a wide viewport
            webView.getSettings().setUseWideViewPort(true);

            // Set the WebView to load pages in overview mode
            webView.getSettings().setLoadWithOverviewMode(true);

            // Get the user agent string
            String userAgent = webView.getSettings().getUserAgentString();

            // Append "android" to the user agent string
            webView.getSettings().setUserAgentString(userAgent + "android");

            // Set the WebView client
            webView.setWebViewClient(new WebPageClient(
                    this,
                    0
            ));

            // Set the download listener
            webView.setDownloadListener(
                    // Browsable download listener
                    new BrowsableDownloadListener(this)
            );

            // Set the WebChrome client
            webView.setWebChromeClient(new WebProgressClient(this));

            // Load the URL into the WebView
            webView.loadUrl(url);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event is a key down event and the key code corresponds to the Back key
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            // If the key event is not a Back key down event, call the superclass's onKeyDown method and return its result
            return super.onKeyDown(keyCode, event);
        }
        // Check if the WebView is not null and can go back, if so, navigate back in history
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
        // If the WebView cannot go back, close the page
        else {
            closePage();
        }
        // Consume the Back key down event
        return true;
    }

    @Override
    public final void prepareBack() {

    }
}
