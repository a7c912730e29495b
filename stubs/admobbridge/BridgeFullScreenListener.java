// Stand-in: only lets the mediation-adapter code that the app carries merged into
// app/ads/FullScreenCallbackWrapper, InterstitialLoadCallback, RewardedLoadCallback and
// AdListenerRouter compile (no such adapter runs here).
package admobbridge;

import mediation.CustomEventListener;

public class BridgeFullScreenListener {
    public CustomEventListener c;
}
