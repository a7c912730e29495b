/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide ExceptionPassthroughInputStream).
 */
package util;

import java.io.IOException;

public final class ResultRotation {
    public IOException cause;
}
