// Stand-in: only lets the mediation-adapter code that the app carries merged into
// app/ads/FullScreenCallbackWrapper, InterstitialLoadCallback, RewardedLoadCallback and
// AdListenerRouter compile (no such adapter runs here).
package admobadapter;

import adloading.LoadedListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import mediation.CustomEventListener;
import mediation.RewardedAdRef;

public class AdapterRewardedListener {
    public LoadedListener a;
    public RewardedAdRef b;
    public CustomEventListener c;
    public FullScreenContentCallback f;
}
