/*
 * Click listener for the main screen: mode 0 shows the rate prompt, while mode 1 and any other
 * mode only log an analytics event against the application context, each with its own event name.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import analytics.Analytics;

import com.code.bibleproject.activity.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    private final int mode;
    private final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override

    public final void onClick(View v) {

        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                final boolean isActive = MainActivity.isActive;
                activity.showRatePrompt();
                break;

            case 1:
                final boolean isActive1 = MainActivity.isActive;
                // Mode 1 only logs; no navigation or UI change follows.
                Context appContext = activity.getApplicationContext();
                Analytics.logEvent(appContext, "ET_RD_TB", null);
                break;

            // Every mode other than 0 and 1 lands here and logs the second event name.
            default:

                final boolean isActive2 = MainActivity.isActive;
                appContext = activity.getApplicationContext();
                Analytics.logEvent(appContext, "E_P_F_F_T", null);
                break;
        }
    }
}
