// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package model;

// ClientMetrics.Builder
public class MetricsBuilder {
    public Object timeWindow;
    public java.util.List<Object> sourceMetrics;
    public Object globalMetrics;
    public String appNamespace;

    public MetricsBuilder(int kind, boolean flag) {
    }
}
