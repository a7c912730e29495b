package video.codec;

import android.content.Context;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import prefs.PrefStore;

/**
 * Kind 1 keeps each new attribution in the "aff_fl" preferences, where the sign-up request reads
 * it (tracker token and name, network, campaign, ad group, creative, click label, device id).
 */
public final class AttributionListener implements OnAttributionChangedListener {
    public final Context context;
    public final int kind;

    public AttributionListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        if (attribution == null) {
            return;
        }
        put("att_tktk", attribution.trackerToken);
        put("att_tknm", attribution.trackerName);
        put("att_ntwk", attribution.network);
        put("att_camp", attribution.campaign);
        put("att_adgp", attribution.adgroup);
        put("att_crtv", attribution.creative);
        put("att_cklb", attribution.clickLabel);
        put("att_adid", attribution.adid);
    }

    private void put(String key, String value) {
        PrefStore.put(context, "aff_fl", key, value == null ? "" : value, "");
    }
}
