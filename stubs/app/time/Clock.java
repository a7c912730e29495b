/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Crashlytics current-time provider). */
package app.time;

public interface Clock {
    long getCurrentTimeMillis();
}
