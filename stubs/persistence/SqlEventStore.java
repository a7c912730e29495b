// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

// DataTransport SQLiteEventStore
public class SqlEventStore {
    public Clock clock;
    public Config config;

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public static Object tryWithCursor(Cursor cursor, Object function) {
        return null;
    }

    public void recordDropped(int count, DropReason reason, String transportName) {
    }

    public Object inTransaction(Object function) {
        return null;
    }

    public interface Clock {
        long getTime();
    }

    public static class Config {
        public long maxEventAgeMs;
    }
}
