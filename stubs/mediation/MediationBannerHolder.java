// Stand-in: only lets the mediation-adapter code that the app carries merged into
// app/ads/FullScreenCallbackWrapper, InterstitialLoadCallback, RewardedLoadCallback and
// AdListenerRouter compile (no such adapter runs here).
package mediation;

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class MediationBannerHolder {
    public Object b;
    public MediationRewardedAdCallback d;
    public MediationRewardedAdCallback rewardListener;
}
