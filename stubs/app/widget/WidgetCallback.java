/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (a callback run without arguments). */
package app.widget;

public interface WidgetCallback {
    void invoke();
}
