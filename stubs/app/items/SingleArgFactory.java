/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport provider of one dependency). */
package app.items;

public final class SingleArgFactory {
    public final Object a;
    public final int kind;

    public SingleArgFactory(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
