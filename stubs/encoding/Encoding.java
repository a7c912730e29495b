/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (datatransport Encoding).
 */
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
