/*
 * Settings screen for one on/off option, read from AdEligibility.isServiceEnabled and stored
 * through PrefStore. The status icon mirrors the option. Tapping the toggle while it is on asks
 * for confirmation in a ConfirmDialog whose buttons are CoreServiceClickListener instances.
 * Tapping it while it is off turns it on at once, shows an ad for the Setting placement and logs
 * an event. toggleService is the only method here that writes the stored flag and redraws the
 * icon.
 */
package com.code.bibleproject.activity;

import coins.CoinManager;

import app.listeners.BaseActivity;
import app.listeners.CoreServiceClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eligibility.AdEligibility;

import dialogs.ConfirmDialog;

import prefs.PrefStore;

import app.ads2.AdUtils;

import analytics.Analytics;

import types.AdPlacement;

import app.util2.AppUtils;

import com.code.bibleproject.R;

public class CoreForegroundServiceActivity extends BaseActivity implements View.OnClickListener {

    public static final int NO_FLAG = 0;
    public TextView titleText;

    public ImageView statusIcon;
    public LinearLayout toggleLayout;

    /**
     * Boxed copy of the option, read once in onCreate. toggleService flips it, and onClick unboxes
     * it to choose between the dialog and a direct toggle.
     */
    public Boolean serviceEnabled;

    public View backButton;
    public ConfirmDialog confirmDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_foreground_service);
        serviceEnabled = AdEligibility.isServiceEnabled(this);
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.main_color1), true);
        titleText = findViewById(R.id.titleText);
        statusIcon = findViewById(R.id.coreServiceBtn);
        toggleLayout = findViewById(R.id.coreServiceBtnLayout);
        backButton = findViewById(R.id.back_button);
        titleText.setText(R.string.core_foreground_service_title);
        toggleLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);

        if (serviceEnabled) {
            statusIcon.setImageResource(R.drawable.ic_core_service_open_icon);
        } else {
            statusIcon.setImageResource(R.drawable.ic_core_service_close_icon);
        }

        Analytics.track(this, "SP_C_S_S", null);
    }

    @Override
    public final void prepareBack() {

    }

    /**
     * Flips the local field, then saves the inverse of what AdEligibility reports at this moment.
     * The icon is then picked from a fresh AdEligibility read rather than from serviceEnabled.
     */
    public final void toggleService() {
        serviceEnabled = !serviceEnabled;
        PrefStore.saveFlag(this, "r_c_f_s_s_f",
                "k_r_c_f_s_s_f",
                !AdEligibility.isServiceEnabled(this), Boolean.TRUE);
        if (AdEligibility.isServiceEnabled(this)) {
            statusIcon.setImageResource(R.drawable.ic_core_service_open_icon);
        } else {
            statusIcon.setImageResource(R.drawable.ic_core_service_close_icon);
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.coreServiceBtnLayout) {
            if (serviceEnabled) {
                String title = getString(R.string.back_trigger_stop_title);
                String message = getString(R.string.back_trigger_stop_tips);
                String negativeName = getString(R.string.general1);
                // Variant 0 goes on the negative button (general1) and variant 1 on the positive
                // button (general10).
                CoreServiceClickListener negativeClick = new CoreServiceClickListener(this, 0);
                String positiveName = getString(R.string.general10);
                CoreServiceClickListener positiveClick = new CoreServiceClickListener(this, 1);

                Context context = this;
                // All fields are set before show(); the dialog can be dismissed with back or an
                // outside tap.
                ConfirmDialog confirmDialog = new ConfirmDialog(context, R.style.Theme_ConfirmDialog);
                confirmDialog.title = title;
                confirmDialog.message = message;
                confirmDialog.yesText = positiveName;
                confirmDialog.noText = negativeName;
                confirmDialog.yesListener = positiveClick;
                confirmDialog.noListener = negativeClick;
                confirmDialog.canceledOnTouchOutside = true;
                confirmDialog.cancelable = true;
                // Kept in a field so the dialog stays reachable after onClick returns.
                this.confirmDialog = confirmDialog;
                confirmDialog.show();

            } else {
                // Turning the option on needs no confirmation. showAd and clearParams run only
                // after the flag is saved and the icon is updated.
                toggleService();
                CoinManager.showAd(this, AdPlacement.Setting);
                AdUtils.clearParams();
                Analytics.track(this, "SP_C_S_O_F_S", null);
            }

        } else if (id == R.id.back_button) {
            onBackPressed();
        }
    }
}
