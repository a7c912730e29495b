/*
 * Relays Unity interstitial events to an AdMob mediation interstitial listener. It translates each
 * event code through AdFormat.fromCode and reports the stored UnityAdapter as the source.
 */
package app.unityads;

import com.google.ads.mediation.unity.UnityAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.adformat.AdFormat;

public final class UnityInterstitialEventForwarder {
    public final MediationInterstitialListener listener;
    public final UnityAdapter adapter;

    public UnityInterstitialEventForwarder(MediationInterstitialListener listener, UnityAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }

    public void dispatchEvent(int eventType) {
        // Mapped values 0 to 4 become the loaded, opened, clicked, closed and left-application
        // callbacks. Any other value, or a null listener, does nothing.
        if (listener == null) return;
        switch (AdFormat.fromCode(eventType)) {
            case 0:
                listener.onAdLoaded(adapter);
                break;
            case 1:
                listener.onAdOpened(adapter);
                break;
            case 2:
                listener.onAdClicked(adapter);
                break;
            case 3:
                listener.onAdClosed(adapter);
                break;
            case 4:
                listener.onAdLeftApplication(adapter);
                break;
        }
    }
}
