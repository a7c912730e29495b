package com.code.bibleproject.activity;

import android.app.Activity;
import android.os.Bundle;

import app.jigsaw.ClickActionListener;

import com.code.bibleproject.R;

/**
 * Shown over the system overlay setting: tells the user to switch this app on; tapping closes it.
 */
public class ApplyOverlayGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_overlay_guide);
        findViewById(R.id.apply_overlay_guide_root).setOnClickListener(new ClickActionListener(this, 1));
    }
}
