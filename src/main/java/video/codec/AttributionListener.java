package video.codec;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

/**
 * Hears attribution changes (kind 1); the new attribution is only logged.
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
        Log.d("Adjust", "attribution " + (attribution == null ? null : attribution.network));
    }
}
