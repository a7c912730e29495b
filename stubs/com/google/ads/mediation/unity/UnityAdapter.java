// Stand-in for the Unity Ads AdMob adapter (only its type is used, by app/unityads).
package com.google.ads.mediation.unity;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public class UnityAdapter implements MediationInterstitialAdapter {
}
