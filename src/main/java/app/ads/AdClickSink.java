/*
 * Contract for reporting a clicked ad with its activity, ad type and unit id.
 */
package app.ads;

import android.app.Activity;

public interface AdClickSink {
    void onAdClicked(Activity activity, String adType, String adUnitId);
}
