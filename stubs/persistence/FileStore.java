/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Crashlytics FileStore).
 */
package persistence;

public final class FileStore {
    public Object rootDir;
}
