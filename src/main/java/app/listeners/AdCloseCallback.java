/*
 * Passes the result of an interstitial shown from BaseActivity.onResume back to that activity's
 * pending SplashAdListener. Action 0 marks the ad as shown and reports a close; any other action
 * reports a skip. The listener is cleared after either report, so a callback that fires later, or
 * a later resume, finds null and notifies nothing.
 */
package app.listeners;

import app.ads.VoidCallback;

import splashad.SplashAdListener;

public final class AdCloseCallback implements VoidCallback
{
    public final int action;
    public final BaseActivity activity;

    public AdCloseCallback(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void invoke()
    {
        BaseActivity ctx = activity;
        switch (action) {
            // Ad closed - mark ad shown, notify the listener
            case 0: {
                ctx.adShown = true;
                SplashAdListener callback = ctx.adCallback;
                if (callback != null) {
                    callback.onAdClosed();
                    ctx.adCallback = null;
                }
                return;
            }
            // Ad not shown - notify the listener
            default: {
                SplashAdListener callback = ctx.adCallback;
                if (callback != null) {
                    callback.onAdSkipped();
                    ctx.adCallback = null;
                }
                return;
            }
        }
    }
}
