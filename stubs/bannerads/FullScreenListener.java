// Stand-in: only lets the mediation-adapter code that the app carries merged into
// app/ads/FullScreenCallbackWrapper, InterstitialLoadCallback, RewardedLoadCallback and
// AdListenerRouter compile (no such adapter runs here).
package bannerads;

import adloading.LoadedListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import mediation.CustomEventListener;
import mediation.InterstitialAdRef;

public class FullScreenListener {
    public CustomEventListener listener;
    public FullScreenContentCallback fullScreenCallback;
    public InterstitialAdRef holder;
    public LoadedListener loadedListener;
}
