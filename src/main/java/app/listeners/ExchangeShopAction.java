/*
 * No-argument callback for the exchange shop screen whose constructor mode picks one action: mode
 * 0 shows the exchange success toast, and any other mode sets the status bar to the app background
 * color.
 */
package app.listeners;

import android.widget.Toast;

import app.ads.VoidCallback;
import app.util2.AppUtils;

import com.code.bibleproject.R;
import com.code.bibleproject.activity.ExchangeShopActivity;

// ========================================
// ExchangeShop
// ========================================

/**
 * Common Callback for ExchangeShopActivity
 */
public final class ExchangeShopAction implements VoidCallback {
    public final ExchangeShopActivity activity;
    public final int mode;

    public ExchangeShopAction(ExchangeShopActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void invoke() {
        // Any mode other than 0 goes to the status bar branch, so no mode value is left without an
        // action.
        switch (this.mode) {
            case 0: // show "exchange_success" toast
                Toast.makeText(activity, R.string.exchange_success, Toast.LENGTH_SHORT).show();
                break;

            default: // set status bar color
                AppUtils.setStatusBarColor(activity, activity.getResources().getColor(R.color.colorAppBg), true);
                break;
        }
    }
}
