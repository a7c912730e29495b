/*
 * Click listener for the permission screen: mode 0 asks the activity to request the overlay
 * permission, and any other mode dismisses the activity's dialog when one is set.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.code.bibleproject.activity.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {

    private final int mode;
    private final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity dispatcher, int mode) {
        this.mode = mode;
        this.activity = dispatcher;
    }

    @Override
    public final void onClick(View v) {

        final PermissionActivity activity = this.activity;

        switch (mode) {

            case 0:

                final int requestCode = PermissionActivity.DEFAULT_CODE;
                activity.requestOverlayPermission();
                break;

            default:

                final int requestCode1 = PermissionActivity.DEFAULT_CODE;
                Dialog dialog = activity.dialog;
                // A null dialog is skipped, so a click while no dialog is set does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }

    }
}
