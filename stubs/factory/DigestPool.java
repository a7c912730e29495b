/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide FactoryPools pool).
 */
package factory;

import disk.DigestHolder;

public interface DigestPool {
    Object get();

    void release(DigestHolder holder);
}
