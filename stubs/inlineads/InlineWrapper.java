// Stand-in: only lets the mediation-adapter code that the app carries merged into
// app/ads/FullScreenCallbackWrapper, InterstitialLoadCallback, RewardedLoadCallback and
// AdListenerRouter compile (no such adapter runs here).
package inlineads;

import mediation.CustomEventListener;

public class InlineWrapper {
    public CustomEventListener listener;
    public InlineHolder holder;
}
