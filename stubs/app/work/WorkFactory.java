/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (DataTransport provider of four dependencies). */
package app.work;

public final class WorkFactory {
    public final int kind;
    public final Object[] args;

    public WorkFactory(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.args = new Object[] {a, b, c, d};
    }
}
