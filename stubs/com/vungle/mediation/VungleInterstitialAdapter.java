// Stand-in for the Vungle AdMob adapter class (used only as the key of its request extras).
package com.vungle.mediation;

public class VungleInterstitialAdapter implements com.google.android.gms.ads.mediation.MediationInterstitialAdapter {
    public com.google.android.gms.ads.mediation.MediationInterstitialListener listener;

    // the listener AdMob gave the adapter
    public static com.google.android.gms.ads.mediation.MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return adapter.listener;
    }
}
