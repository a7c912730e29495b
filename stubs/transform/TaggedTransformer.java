/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (datatransport Transformer).
 */
package transform;

public final class TaggedTransformer {
    public final int kind;

    public TaggedTransformer(int kind) {
        this.kind = kind;
    }
}
