/*
 * Base state for an app-open ad slot: it holds the loaded ad object, unit ID, request and network
 * details, timing values and callbacks, and leaves loading, readiness and destruction to
 * subclasses. reset returns the slot to state 1, clears the request and network strings and
 * releases the ad through destroyAd.
 */
package app.ads;

import android.app.Activity;

import app.ads.callbacks.Dispatcher;
import app.ads.loaders.AdLoaderHolder;
import com.code.bibleproject.activity.SplashActivity;

public abstract class AppOpenAdSlot {
    public final int type;
    public Object ad, loader, adListener, reward;
    public int state;
    public String adUnitId, requestId, networkName;
    public VoidCallback loadedCallback, failedCallback;
    public long requestTime, loadedTime;
    public final Object eventHandler;
    public AppOpenAdSlot(int type) {
        this.type = type;
        // Both branches start in state 1; type 1 gets an AdLoaderHolder and every other type a
        // Dispatcher.
        switch (type) {
            case 1:
                state = 1;
                eventHandler = new AdLoaderHolder(this, 3);
                break;
            default:
                state = 1;
                eventHandler = new Dispatcher(this, 6);
                break;
        }
    }
    public final void reset() {
        switch (type) {
            case 1:
            default:
                state = 1;
                requestId = networkName = "";
                destroyAd();
                break;
        }
    }
    public abstract void destroyAd();
    public abstract boolean isReady();
    public abstract void loadAd(Activity activity);
    public void showAd(SplashActivity activity) {}
    public void prepareAd(Activity activity) {}
}
