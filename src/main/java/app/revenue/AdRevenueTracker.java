/*
 * Process-wide singleton that packs the data of one ad impression's revenue into a Bundle and logs
 * it through Analytics as the event Ad_Impression_Revenue.
 */
package app.revenue;

import android.content.Context;
import android.os.Bundle;

import analytics.Analytics;

/**
 * Logs the revenue of each paid ad impression as one analytics event, labelled by ad format
 * ("Open", "Inter", "Native", "REW", "Ban").
 */
public final class AdRevenueTracker {
    private static AdRevenueTracker instance;
    private final Context context;

    private AdRevenueTracker(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first callers on different threads cannot create two instances.
     */
    public static synchronized AdRevenueTracker getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so that the singleton does not hold on to the
            // calling activity.
            instance = new AdRevenueTracker(context.getApplicationContext());
        }
        return instance;
    }

    public void logRevenue(String format, String network, String adUnitId, String adSourceId, float value, String currency, String precision, String adType) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_format", format);
        bundle.putString("ad_source", network);
        bundle.putString("ad_unit_name", adUnitId);
        bundle.putString("ad_source_id", adSourceId);
        // The float revenue is widened to a double for the bundle.
        bundle.putDouble("value", value);
        bundle.putString("currency", currency);
        bundle.putString("precision", precision);
        bundle.putString("ad_type", adType);
        Analytics.logEvent(context, "Ad_Impression_Revenue", bundle);
    }
}
