/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide GlideExecutor / FactoryPools).
 */
package pooling;

public final class ThreadPool {
    private ThreadPool() {
    }

    public static Object newPool(int size, Object factory) {
        return null;
    }
}
