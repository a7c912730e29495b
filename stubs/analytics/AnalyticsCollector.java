// Stand-in: only lets the SDK-internal code that app/ads/DispatchRunnable.kt carries merged in
// compile (IronSource, Unity, AppLovin, AppsFlyer, Facebook login, PubMatic, Vungle, ExoPlayer,
// emoji2 internals; names.md B.9); nothing constructs that runnable in the app.
package analytics;

public class AnalyticsCollector {
    public Object player;
    public Tracker periodTracker = new Tracker();

    public void notifyPeriod(int windowIndex, source.PeriodId periodId, source.LoadData data) {
    }

    public static class Tracker {
        public java.util.List<Object> queue;
        public Object front;
        public source.PeriodId reading;
        public Object current;
        public Object period;

        public void update(Object state) {
        }
    }
}
