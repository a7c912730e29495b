/*
 * Base for a native ad slot that tracks load state, timing, network name and callbacks. request
 * stores the caller's activity, placement and callbacks, moves the slot to state 4 and renders at
 * once, while subclasses supply loading, readiness, rendering and destruction.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.applovin.AppCallbacks;
import app.transport.Dispatcher;

public abstract class NativeAdSlot {
    public String networkName = "";
    /**
     * States used here: 1 after reset or failure, 3 after a load, 4 once request renders.
     */
    public int state = 1;
    public String adUnitId, placementId;
    public long loadStartTime = 0, loadedTime = 0;
    public AdEventTracker loadFailedCallback, dismissCallback;
    public Dispatcher loadedCallback, pendingCallback;
    public AdClickSink renderedListener;
    public AdImpressionSink clickListener;
    public Activity activity;
    public final AppCallbacks layoutHolder = new AppCallbacks(this, 9);
    public abstract void destroy();
    public abstract void render(ViewGroup adContainer, String networkName, boolean enableClick);
    public abstract boolean isReady();
    public abstract void loadAd(Activity activity);
    public final void request(ViewGroup adContainer, Activity activity, String adUnitId, boolean enableClick, Dispatcher callback, AdClickSink listener, AdImpressionSink callback2, AdEventTracker callback3) {
        this.activity = activity;
        placementId = adUnitId;
        dismissCallback = callback3;
        pendingCallback = callback;
        renderedListener = listener;
        clickListener = callback2;
        state = 4;
        // The unit ID argument is also what render receives as its network name.
        render(adContainer, adUnitId, enableClick);
    }
    public final void reset() {
        state = 1;
        networkName = "";
        destroy();
    }
}
