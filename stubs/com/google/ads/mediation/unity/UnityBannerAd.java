// Stand-in for the Unity Ads AdMob banner adapter (only its type is used, by app/unityads).
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public class UnityBannerAd implements MediationBannerAdapter {
}
