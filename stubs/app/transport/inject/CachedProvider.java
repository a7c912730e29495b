/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport DoubleCheck: a provider that is created once). */
package app.transport.inject;

public final class CachedProvider {
    public final Object provider;

    private CachedProvider(Object provider) {
        this.provider = provider;
    }

    public static Object wrap(Object provider) {
        return provider instanceof CachedProvider ? provider : new CachedProvider(provider);
    }
}
