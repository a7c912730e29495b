/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (delegate whose listener is told of changes). */
package app.delegate;

public class ScreenDelegate {
    public Listener listener;

    public interface Listener {
        void notifyChanged();
    }
}
