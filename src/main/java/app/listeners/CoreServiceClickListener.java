/*
 * Handles the two buttons of the core service's confirm dialog. Action 0 stops the usage-record
 * notification service, dismisses the dialog, toggles the service state, clears ad parameters and
 * logs an event. Any other action only dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.code.bibleproject.activity.CoreForegroundServiceActivity;
import com.code.bibleproject.service.UsageRecordNotificationService;

import app.ads2.AdUtils;
import analytics.Analytics;

public final class CoreServiceClickListener implements View.OnClickListener {

    public final int action;
    public final CoreForegroundServiceActivity activity;
    public CoreServiceClickListener(CoreForegroundServiceActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                CoreForegroundServiceActivity foregroundServiceActivity = activity;
                foregroundServiceActivity.stopService(new Intent(foregroundServiceActivity, UsageRecordNotificationService.class));
                Dialog dialog = foregroundServiceActivity.confirmDialog;
                // The dialog reference may be null; the steps after this check run either way.
                if (dialog != null) {
                    dialog.dismiss();
                }
                foregroundServiceActivity.toggleService();
                AdUtils.clearParams();
                Analytics.logEvent(foregroundServiceActivity,"SP_C_S_C_F_S", null);
                break;
            default:

                Dialog dialog1 = activity.confirmDialog;
                if (dialog1 != null) {
                    dialog1.dismiss();
                }


        }

    }
}
