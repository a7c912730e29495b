package com.code.bibleproject.activity;

import android.os.Bundle;

import app.listeners.ApplyOverlayClickListener;
import app.listeners.BaseActivity;

import analytics.Analytics;

import com.code.bibleproject.R;

import java.util.concurrent.Future;

/**
 * Full-screen prompt to allow the app to display over other apps (for the floating daily
 * notification): "allow" opens the system setting, "skip" closes.
 */
public class ApplyOverlayActivity extends BaseActivity {
    public static final int requestCode = 1201;

    /** Watches the setting after "allow"; cancelled when the screen is left. */
    public Future checkFuture;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_overlay);
        findViewById(R.id.apply_overlay_allow).setOnClickListener(new ApplyOverlayClickListener(this, 0));
        findViewById(R.id.apply_overlay_skip).setOnClickListener(new ApplyOverlayClickListener(this, 1));
        Analytics.logEvent(this, "A_O_S", null);
    }

    @Override
    public final void prepareBack() {
        if (checkFuture != null) {
            checkFuture.cancel(true);
            checkFuture = null;
        }
    }
}
