/*
 * Runs a deferred action for the daily-today fragment, chosen by mode. Mode 0 attaches a
 * scroll-change listener to the host's scroll view. Any other mode logs an analytics event, drops
 * the host's scheduled task and starts MainActivity.
 */
package app.home.daily;

import android.content.Intent;
import android.os.Bundle;

import app.listeners.ScrollChangeListener;

import com.code.bibleproject.activity.MainActivity;

import text.StringFormatter;

import analytics.Analytics;

import utils.ActivityUtils;

public final class DelayedTaskRunnable implements Runnable {
    public final int mode;
    public final DailyTodayFragment host;
    public DelayedTaskRunnable(final DailyTodayFragment host, final int mode) {
        this.mode = mode;

        this.host = host;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                host.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangeListener(this, 2));
                break;

            default:
                // Stops here when the host's activity is not active, so no event is logged and
                // nothing is launched.
                if (!ActivityUtils.isActive(host.getActivity())
                ) {
                    return; // UI가 준비되지 않으면 실행 안 함
                }


                Bundle params = StringFormatter.toBundle("pos", "TD_A_O_P_G");
                Analytics.logEvent(host.context, "WPG", params);


                // Cancels the pending task and clears the host's reference before navigating, so
                // the host holds no stale future afterwards.
                if (host.scheduledFutureTask != null) {
                    host.scheduledFutureTask.cancel(true);
                    host.scheduledFutureTask = null;
                }
                Intent intent = new Intent(host.context, MainActivity.class);
                host.startActivity(intent);
                break;
        }
    }
}
