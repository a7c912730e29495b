/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide SafeKeyGenerator.PoolableDigestContainer).
 */
package disk;

import java.security.MessageDigest;

public final class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
