/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport component graph). */
package app.transport;

public final class TransportComponent {
    public Object executorProvider;
    public Object contextProvider;
    public Object backendRegistryProvider;
    public Object schemaProvider;
    public Object eventStoreProvider;
    public Object runtimeProvider;
}
