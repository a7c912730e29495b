// Stand-in: only lets the library code that app/ads/callbacks/AdCallbackHub carries merged in
// compile (Firebase Crashlytics breadcrumbs, a component registry, AppCompat window insets; names.md
// B.0); the app never runs it.
package stats;

// writes one breadcrumb line to the Crashlytics log
public class LogEventTask implements Runnable {
    public final StatsController controller;
    public final long timestamp;
    public final String message;

    public LogEventTask(StatsController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
    }
}
