// Stand-in: only lets the library code that app/ads/callbacks/AdCallbackHub carries merged in
// compile (Firebase Crashlytics breadcrumbs, a component registry, AppCompat window insets; names.md
// B.0); the app never runs it.
package crashlytics;

import android.os.Bundle;

import stats.AdStats;

// Crashlytics analytics event receiver / breadcrumb handler
public interface AnalyticsBridge extends events.BreadcrumbSink {
    void registerAnalyticsReceiver(AdStats analytics);

    void logBreadcrumb(Bundle bundle, String name);
}
