package ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.AdStats;

/**
 * The full-screen rewarded ad kept in a_2.a. state: 1 empty, 2 loading, 3 loaded, 4 shown.
 */
public class InterstitialAdSlot extends AdStats {
    public int state = 1;
    public RewardedAd ad;

    // Drops a shown or failed ad so the next load starts from an empty slot.
    public void reset() {
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
            ad = null;
        }
        state = 1;
    }
}
