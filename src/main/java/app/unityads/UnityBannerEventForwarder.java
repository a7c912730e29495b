/*
 * Relays Unity banner events to an AdMob mediation banner listener. It translates each incoming
 * event code through AdFormat.fromCode and passes the stored UnityBannerAd with every callback.
 */
package app.unityads;

import com.google.ads.mediation.unity.UnityBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerListener;

import app.adformat.AdFormat;

public final class UnityBannerEventForwarder {
    public final MediationBannerListener listener;
    public final UnityBannerAd ad;

    public UnityBannerEventForwarder(MediationBannerListener listener, UnityBannerAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    public void dispatchEvent(int eventType) {
        // A null listener drops every event, and codes that map outside 0 to 4 match no case and
        // are ignored.
        if (listener == null) return;
        switch (AdFormat.fromCode(eventType)) {
            case 0:
                listener.onAdLoaded(ad);
                break;
            case 1:
                listener.onAdOpened(ad);
                break;
            case 2:
                listener.onAdClicked(ad);
                break;
            case 3:
                listener.onAdClosed(ad);
                break;
            case 4:
                listener.onAdLeftApplication(ad);
                break;
        }
    }
}
