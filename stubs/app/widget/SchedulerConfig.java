/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport uploader providers). */
package app.widget;

public final class SchedulerConfig {
    public Object contextProvider;
    public Object backendRegistryProvider;
    public Object eventStoreProvider;
    public Object schedulerProvider;
    public Object executorProvider;
    public Object guardProvider;
    public Object metricsStoreProvider;
}
