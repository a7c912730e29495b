package com.code.bibleproject.activity;

import android.os.Bundle;

import app.listeners.BaseActivity;
import app.listeners.OverlayCardClickListener;

import analytics.Analytics;

import com.code.bibleproject.R;

import java.util.concurrent.Future;

/**
 * Card-style prompt to allow the app to display over other apps: "allow" opens the system
 * setting, "skip" closes.
 */
public class ApplyOverlayCardActivity extends BaseActivity {

    /** Watches the setting after "allow"; cancelled when the screen is left. */
    public Future pendingFuture;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_overlay_card);
        findViewById(R.id.apply_overlay_allow).setOnClickListener(new OverlayCardClickListener(this, 0));
        findViewById(R.id.apply_overlay_skip).setOnClickListener(new OverlayCardClickListener(this, 1));
        Analytics.logEvent(this, "A_O_PP_S", null);
    }

    @Override
    public final void prepareBack() {
        if (pendingFuture != null) {
            pendingFuture.cancel(true);
            pendingFuture = null;
        }
    }
}
