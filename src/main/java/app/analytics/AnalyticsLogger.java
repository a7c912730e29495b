/*
 * Wraps a context so screens can log one event with a fixed set of values; each value goes into a
 * Bundle under a short key and the bundle is handed to the Analytics facade.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import analytics.Analytics;

/**
 * Logs an event with its values through the app's Analytics facade.
 */
public final class AnalyticsLogger {
    public final Context context;

    private AnalyticsLogger(Context context) {
        this.context = context;
    }

    public static AnalyticsLogger getInstance(Context context) {
        // A new logger is made on each call, nothing is cached.
        return new AnalyticsLogger(context);
    }

    public void logEvent(String name, String ext, String duration, String fileOrFolder, float level,
                         String sorted, String network, String speed) {
        Bundle bundle = new Bundle();
        bundle.putString("ext", ext);
        bundle.putString("duration", duration);
        // The fileOrFolder value is logged under the key "type".
        bundle.putString("type", fileOrFolder);
        bundle.putFloat("level", level);
        bundle.putString("sorted", sorted);
        bundle.putString("network", network);
        bundle.putString("speed", speed);
        Analytics.logEvent(context, name, bundle);
    }
}
