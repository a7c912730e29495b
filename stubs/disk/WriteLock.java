/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide DiskCacheWriteLocker.WriteLock).
 */
package disk;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
