/*
 * Shows the chat text passed in the CHAT_SHARE extra inside a layout that can be shared or saved
 * as an image. onClick routes the three buttons. Share renders shareLayout through AppHelper.
 * Download captures shareLayout to a Bitmap and saves it as a JPEG to the gallery. Back closes the
 * screen with a fade-out transition. Share and download each log their own analytics event.
 */
package com.code.bibleproject.activity;

import app.ads.DelayedRunnable;

import androidx.core.app.ActivityCompat;

import app.util.AppHelper;

import app.listeners.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.Analytics;

import app.util2.AppUtils;

import com.code.bibleproject.R;

public class ChatShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Requested only on the download path, for devices below Android 11 that lack storage
     * permission.
     */
    public static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public TextView shareText;
    public LinearLayout shareLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_share);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color1), true);
        View rootView = findViewById(R.id.root);
        shareText = findViewById(R.id.shareText);
        shareLayout = findViewById(R.id.layout);
        View shareButton = findViewById(R.id.shareButton);
        View downloadButton = findViewById(R.id.downloadButton);
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        findViewById(R.id.backButton).setOnClickListener(this);

        // Posting queues the runnable on the UI thread, so it runs after onCreate returns and the
        // root view is attached.
        rootView.post(new DelayedRunnable(23, this, rootView));

        Intent intent = getIntent();
        String shareString = intent.getStringExtra("CHAT_SHARE");
        // A missing extra yields null, which leaves the TextView empty.
        shareText.setText(shareString);
    }

    @Override
    public final void prepareBack() {

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_none, R.anim.alpha_item_exit);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shareButton) {
            AppHelper.shareViewAsImage(this, shareLayout);
            Analytics.track(this, "C_SH_CT_BT", null);
        } else if (id == R.id.downloadButton) {
            Bitmap bitmap = AppHelper.captureView(shareLayout);
            // From Android 11 the image is saved without a runtime permission check; older
            // versions need storage permission first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AppHelper.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);

            } else {
                if (AppHelper.hasStoragePermission(this)) {
                    AppHelper.saveBitmapToGallery(this, bitmap, Bitmap.CompressFormat.JPEG);
                } else {
                    // The captured bitmap is not kept, so this click saves nothing; 12345 is the
                    // request code the permission result comes back with.
                    ActivityCompat.requestPermissions(this, storagePermissions, 12345);
                }
            }
            // Logged whether the image was saved or permission was requested.
            Analytics.track(this, "C_SH_DL_BT", null);
        } else if (id == R.id.backButton) {
            onBackPressed();
        }
    }
}
