/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport provider of three dependencies). */
package app.common;

public final class TripleFactory {
    public final Object a, b, c;
    public final int kind;

    public TripleFactory(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
