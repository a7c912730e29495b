/*
 * Callback for the plan result screen that always calls proceed(); mode 0 first sets adRewarded,
 * so that flag is already true when proceed runs.
 */
package app.listeners;

import app.ads.VoidCallback;

import com.code.bibleproject.activity.PlanResultActivity;

public final class PlanResultCallback implements VoidCallback {

    private final int mode;
    private final PlanResultActivity activity;

    public PlanResultCallback(PlanResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void invoke() {

        switch (mode) {

            case 0:

                activity.adRewarded = true;
                activity.proceed();
                break;

            default:
                final int requestCode = PlanResultActivity.requestCode;
                activity.proceed();
                break;
        }

    }
}
