/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide DataFetcher).
 */
package fetch;

public interface DataFetcher {
    int getDataSource();
}
