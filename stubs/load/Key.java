/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide Key).
 */
package load;

import java.security.MessageDigest;

public interface Key {
    void updateDigest(MessageDigest digest);
}
