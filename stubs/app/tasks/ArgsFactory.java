/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport provider of five dependencies). */
package app.tasks;

public final class ArgsFactory {
    public final Object[] args;
    public final int kind;

    public ArgsFactory(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.args = new Object[] {a, b, c, d, e};
        this.kind = kind;
    }
}
