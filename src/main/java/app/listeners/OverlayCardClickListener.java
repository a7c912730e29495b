/*
 * Click handler for the overlay permission card. Action 0 logs the grant tap, requests the
 * draw-over-apps permission when it is missing or goes back when it is held, then restarts the
 * background permission check kept in ApplyOverlayCardActivity.pendingFuture. Any other action
 * logs a skip and goes back.
 */
package app.listeners;

import android.view.View;

import com.code.bibleproject.activity.ApplyOverlayCardActivity;

import java.util.concurrent.Future;

import analytics.Analytics;
import app.util.OverlayPermission;
import app.jigsaw.TaskRunnable;

public final class OverlayCardClickListener implements View.OnClickListener
{
    public final int action;
    public final ApplyOverlayCardActivity activity;

    public OverlayCardClickListener(ApplyOverlayCardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ApplyOverlayCardActivity ctx = activity;
        switch (action) {
            // Grant overlay permission click
            case 0: {
                Analytics.logEvent(ctx, "A_PP_O_G_S", null);
                if (!OverlayPermission.canDrawOverlays(ctx)) {
                    OverlayPermission.request(ctx, true);
                } else {
                    ctx.onBackPressed();
                }
                // Cancelling with interruption before replacing the future keeps at most one check
                // pending; a new check starts even when the permission was already granted.
                Future pending = ctx.pendingFuture;
                if (pending != null) {
                    pending.cancel(true);
                    ctx.pendingFuture = null;
                }
                ctx.pendingFuture = OverlayPermission.startCheck(ctx, new TaskRunnable(this, 14));
                return;
            }
            // Skip / back click
            default: {
                Analytics.logEvent(ctx, "A_O_PP_SK", null);
                ctx.onBackPressed();
                return;
            }
        }
    }
}
