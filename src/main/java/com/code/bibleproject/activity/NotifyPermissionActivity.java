/*
 * Shows a prompt asking the user to allow notifications, with Later and Allow buttons wired to
 * NotifyPermissionClickListener instances, and closes itself once notifications are enabled.
 */
package com.code.bibleproject.activity;

import app.util.AppHelper;

import notification.NotificationPermissionRequester;

import app.listeners.NotifyPermissionClickListener;

import app.ads.loaders.AdLoaderHolder;

import app.util2.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.code.bibleproject.R;

import analytics.Analytics;

public class NotifyPermissionActivity extends AppCompatActivity {
    public View laterButton;
    public View allowButton;

    public NotificationPermissionRequester permissionRequester;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_permission);
        Analytics.logEvent(this, "A_N_O_P_SH", null);
        permissionRequester = new NotificationPermissionRequester(this, new AdLoaderHolder(this, 11));

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.orange), false);
        laterButton = findViewById(R.id.btn_later);
        allowButton = findViewById(R.id.btn_allow);
        laterButton.setOnClickListener(new NotifyPermissionClickListener(this, 1));
        allowButton.setOnClickListener(new NotifyPermissionClickListener(this, 0));
        allowButton.setClipToOutline(true);
        TextView contentText = findViewById(R.id.content);
        String template = getResources().getString(R.string.access_to_notification_permission);
        String appName = getResources().getString(R.string.app_name);
        // The template must hold exactly one placeholder, which is filled with the app name.
        contentText.setText(String.format(template, appName));
    }

    /**
     * Every finish, including the one onStart triggers, uses no enter animation and anim_none for
     * the exit.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_none);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Checked on each start, so the screen closes at once when notifications are already on at
        // launch, and also when the user comes back after enabling them.
        if (AppHelper.areNotificationsEnabled(this)) {
            finish();
        }
    }
}
