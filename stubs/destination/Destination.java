/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (datatransport CCTDestination).
 */
package destination;

public final class Destination extends z4.a_2 {
    public static final Destination INSTANCE = new Destination();

    private Destination() {
    }
}
