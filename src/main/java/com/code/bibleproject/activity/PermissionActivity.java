/*
 * Shows the display-over-other-apps setting with a toggle icon and sends the user to the system
 * settings to change it. A tap on the content row opens a ConfirmDialog when the permission is
 * already granted. Otherwise it goes straight to requestOverlayPermission, which logs an event,
 * opens settings and schedules a follow-up check through OverlayPermission. That check is kept in
 * pendingTask so it can be cancelled before a new one starts and in prepareBack. onResume redraws
 * the icon from the current grant state.
 */
package com.code.bibleproject.activity;

import app.util.OverlayPermission;

import overlay.OverlayCallback;

import app.listeners.PermissionClickListener;
import app.listeners.BaseActivity;

import app.util2.AppUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.code.bibleproject.R;

import java.util.concurrent.ScheduledFuture;

import dialogs.ConfirmDialog;

import analytics.Analytics;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public TextView titleText;
    public ImageView statusIcon;

    public LinearLayout contentLayout;
    public View backButton;

    /**
     * At most one scheduled check is held at a time; requestOverlayPermission and prepareBack both
     * cancel it with interruption and clear the field.
     */
    public ScheduledFuture pendingTask;
    public ConfirmDialog dialog;

    @Override
    public final void prepareBack() {
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }
    }

    public final void requestOverlayPermission() {
        boolean alreadyGranted = OverlayPermission.isGranted(this);

        // The granted flag picks one of two analytics events. It is passed inverted to
        // openSettings, and unchanged to scheduleCheck and its OverlayCallback.
        Analytics.logEvent(this, alreadyGranted ? "SP_A_O_G_S_F_CC" : "SP_A_O_G_S", null);
        OverlayPermission.openSettings(this, !alreadyGranted);

        // The old check is cancelled before a new one is scheduled, so repeated taps never leave
        // two checks running.
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }

        pendingTask = OverlayPermission.scheduleCheck(this, new OverlayCallback(1, this, alreadyGranted), alreadyGranted);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the content row and back fall through and do nothing.
        if (id != R.id.btn_see_content) {
            if (id == R.id.back) {
                onBackPressed();
                return;
            }
            return;
        }

        if (OverlayPermission.isGranted(this)) {
            String title = getString(R.string.hint);
            String message = getString(R.string.introduce_permission_setting);
            // The enable-now text goes on the dialog's no button with the listener built with 0,
            // and the ok text goes on its yes button with the listener built with 1.
            String noBtn = getString(R.string.enable_now_permission);
            PermissionClickListener listener = new PermissionClickListener(this, 0);
            String yesBtn = getString(R.string.ok_now_permission);
            PermissionClickListener listener2 = new PermissionClickListener(this, 1);
            ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.slide_from_right_dialog);
            confirmDialog.title = title;
            confirmDialog.message = message;
            confirmDialog.yesText = yesBtn;
            confirmDialog.noText = noBtn;
            confirmDialog.yesListener = listener2;
            confirmDialog.noListener = listener;
            confirmDialog.cancelable = true;
            confirmDialog.closeOnAction = true;
            dialog = confirmDialog;
            confirmDialog.show();
            return;
        }
        requestOverlayPermission();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.orange), true);
        titleText = findViewById(R.id.title);
        statusIcon = findViewById(R.id.icon_apply);
        contentLayout = findViewById(R.id.btn_see_content);
        backButton = findViewById(R.id.back);
        titleText.setText(R.string.title_activity_display_overlay_setting);
        contentLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        Analytics.logEvent(this, "SP_A_O_S", null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the icon shows the current state after the user returns from
        // the settings screen.
        boolean isGranted = OverlayPermission.isGranted(this);
        if (isGranted) {
            statusIcon.setImageResource(R.drawable.ic_toggle_on);
        } else {
            statusIcon.setImageResource(R.drawable.ic_toggle_off);
        }
    }
}
