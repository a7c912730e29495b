// Stand-in for the Google Mobile Ads SDK interface MediationInterstitialAdapter (marker only).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
