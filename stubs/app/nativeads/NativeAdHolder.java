/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (a native ad with its mediation callback). */
package app.nativeads;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class NativeAdHolder {
    public MediationRewardedAdCallback nativeAdCallback;
}
