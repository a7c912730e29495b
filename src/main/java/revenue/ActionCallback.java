package revenue;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads.AdEventTracker;
import app.ads.AdRequestHelper;
import app.ads.AdUnitConfig;
import app.ads.NativeAdHolder;

/**
 * AdMob paid-event listener of a native slot (kind 2): like the MAX one, the slot's revenue
 * tracker reports the first paid event and is cleared; every event also goes to the revenue
 * partners.
 */
public final class ActionCallback implements OnPaidEventListener {
    public final int kind;
    public final Object target;
    public final String placement;

    public ActionCallback(int kind, Object target, String placement) {
        this.kind = kind;
        this.target = target;
        this.placement = placement;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        NativeAdHolder holder = (NativeAdHolder) target;
        float revenue = adValue.getValueMicros() / 1000000.0f;
        AdEventTracker tracker = holder.dismissCallback;
        if (tracker != null) {
            tracker.reportAdRevenue(revenue, adValue.getCurrencyCode(), String.valueOf(adValue.getPrecisionType()), holder.networkName,
                    holder.adUnitId, AdRequestHelper.getAdSourceId(holder.nativeAd.getResponseInfo()), placement);
            holder.dismissCallback = null;
        }
        if (holder.nativeAd != null) {
            AdUnitConfig.trackAdRevenue(holder.nativeAd.getResponseInfo(), adValue);
        }
    }
}
