// Stand-in: only lets the mediation-adapter code that the app carries merged into
// app/ads/FullScreenCallbackWrapper, InterstitialLoadCallback, RewardedLoadCallback and
// AdListenerRouter compile (no such adapter runs here).
package rewardads;

import mediation.CustomEventListener;

public class RewardWrapper {
    public CustomEventListener listener;
    public RewardHolder holder;
}
