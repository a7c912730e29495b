/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport executor provider). */
package app.transport;

public final class ExecutorFactory {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();
}
