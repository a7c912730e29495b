/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (a Play services task registry).
 */
package pending;

import java.util.HashSet;
import java.util.Set;

public final class TaskRegistry {
    public final Object lock = new Object();
    public final Set<Object> pending = new HashSet<>();
}
