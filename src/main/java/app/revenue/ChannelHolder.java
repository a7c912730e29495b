package app.revenue;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import app.ads.AdEventTracker;
import app.ads.MaxNativeAdSlot;

/**
 * MAX revenue listener of a native slot (kind 10): the slot's revenue tracker reports the first
 * paid event, with the placement the ad was rendered for, and is then cleared.
 */
public final class ChannelHolder implements MaxAdRevenueListener {
    public final Object target;
    public final boolean flag;
    public final String placement;
    public final int kind;

    public ChannelHolder(Object target, boolean flag, String placement, int kind) {
        this.target = target;
        this.flag = flag;
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        MaxNativeAdSlot slot = (MaxNativeAdSlot) target;
        AdEventTracker tracker = slot.dismissCallback;
        if (tracker != null) {
            tracker.reportAdRevenue((float) ad.getRevenue(), "USD", ad.getRevenuePrecision(), slot.networkName, ad.getAdUnitId(), ad.getNetworkPlacement(), placement);
            slot.dismissCallback = null;
        }
    }
}
