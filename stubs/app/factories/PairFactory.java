/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport provider of two dependencies). */
package app.factories;

public final class PairFactory {
    public final int kind;
    public final Object a, b;

    public PairFactory(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }
}
