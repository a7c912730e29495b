// Stand-in: only lets the mediation-adapter code that the app carries merged into
// app/ads/FullScreenCallbackWrapper, InterstitialLoadCallback, RewardedLoadCallback and
// AdListenerRouter compile (no such adapter runs here).
package bannerads;

import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;

public class BannerHolder {
    public AdView adView;
    public ViewGroup container;
}
