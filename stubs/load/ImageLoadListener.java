/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide DataFetcher.DataCallback).
 */
package load;

public interface ImageLoadListener {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
