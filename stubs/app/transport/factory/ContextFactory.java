/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport provider built from the context provider). */
package app.transport.factory;

public final class ContextFactory {
    public final Object contextProvider;
    public final int kind;

    public ContextFactory(Object contextProvider, int kind) {
        this.contextProvider = contextProvider;
        this.kind = kind;
    }
}
