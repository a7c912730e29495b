/*
 * Lets the user switch the daily reminder on and off through a toggle icon. It keeps the reminder
 * flag stored through DialogHelper in line with whether the system allows notifications. When
 * notifications are blocked, a tap asks for permission and sets awaitingPermission. onResume then
 * turns the reminder on once permission is seen, and forces it off whenever notifications are
 * still blocked.
 */
package com.code.bibleproject.activity;

import dialog.DialogHelper;

import app.ads.applovin.AppCallbacks;

import app.util.AppHelper;

import notification.NotificationPermissionRequester;

import app.listeners.BaseActivity;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.bibleproject.R;

public class NotificationSettingsActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleText;
    public View backButton;
    public ImageView toggleIcon;
    /**
     * Boxed flag read from DialogHelper in onCreate and assigned there before it is unboxed.
     * Toggles in onClick update the stored flag and the icon, but not this field.
     */
    public Boolean enabled;
    /**
     * Set when a permission request starts, so onResume can tell a return from that request apart
     * from an ordinary resume.
     */
    public boolean awaitingPermission;
    public NotificationPermissionRequester permissionRequester;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.icon_notification || id == R.id.fl_notification) {
            if (!AppHelper.areNotificationsEnabled(this)) {
                permissionRequester.request();
                awaitingPermission = true;
            } else {
                // Flips the stored flag, then reads it back, so the icon shows what was actually
                // saved.
                boolean newState = !DialogHelper.isReminderEnabled(this);
                DialogHelper.setReminderEnabled(this, newState);

                if (DialogHelper.isReminderEnabled(this)) {
                    toggleIcon.setImageResource(R.drawable.ic_toggle_on);
                } else {
                    toggleIcon.setImageResource(R.drawable.ic_toggle_off);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
        enabled = DialogHelper.isReminderEnabled(this);

        permissionRequester = new NotificationPermissionRequester(this, new AppCallbacks(this, 29));

        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.orange), true);
        titleText = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        titleText.setText(R.string.title_activity_daily_reminder_setting);
        backButton.setOnClickListener(this);
        findViewById(R.id.fl_notification).setOnClickListener(this);
        toggleIcon = findViewById(R.id.icon_notification);
        toggleIcon.setOnClickListener(this);

        if (!AppHelper.areNotificationsEnabled(this)) {
            DialogHelper.setReminderEnabled(this, false);
            enabled = false;
            toggleIcon.setImageResource(R.drawable.ic_toggle_off);
        } else {
            if (enabled) {
                toggleIcon.setImageResource(R.drawable.ic_toggle_on);
            } else {
                toggleIcon.setImageResource(R.drawable.ic_toggle_off);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If permission is still denied, the flag stays true, so a later return after
        // notifications are enabled in system settings also turns the reminder on.
        if (awaitingPermission && AppHelper.areNotificationsEnabled(this)) {
            DialogHelper.setReminderEnabled(this, true);
            toggleIcon.setImageResource(R.drawable.ic_toggle_on);
            awaitingPermission = false;
        }
        // Runs on every resume, so a reminder saved as on is switched off as soon as notifications
        // are disabled outside the app.
        if (!AppHelper.areNotificationsEnabled(this)) {
            DialogHelper.setReminderEnabled(this, false);
            enabled = false;
            toggleIcon.setImageResource(R.drawable.ic_toggle_off);
        }
    }

    @Override
    public final void prepareBack() {

    }
}
