// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package app.jigsaw;

// Firebase ComponentContainer
public interface ComponentContainer {
    Object get(Class<?> type);

    Object getProvider(Class<?> type);

    Object getDeferred(Class<?> type);

    Object getQualified(Object qualified);
}
