/*
 * Contract for reporting an ad impression with its activity, ad type and unit id.
 */
package app.ads;

import android.app.Activity;

public interface AdImpressionSink {
    void onAdImpression(Activity activity, String adType, String adUnitId);
}
