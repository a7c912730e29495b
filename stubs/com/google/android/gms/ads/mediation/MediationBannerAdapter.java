// Stand-in for the Google Mobile Ads SDK interface MediationBannerAdapter (marker only).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
