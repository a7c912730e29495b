/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide DecodeJob / SourceGenerator fields).
 */
package engine;

import fetch.DataFetcher;
import load.Key;
import model.Request;

public final class DecodeJob {
    public Request loadData;
    public DataCacheKey originalKey;
    public Object dataToCache;
    public Callback callback;
    public Helper helper;

    public interface Callback {
        void onDataFetcherFailed(DataCacheKey key, Exception e, DataFetcher fetcher, int dataSource);

        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, int dataSource, DataCacheKey attemptedKey);
    }

    public static final class Helper {
        public CacheStrategy cacheStrategy;
    }
}
