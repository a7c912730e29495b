package app.revenue;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the full-screen ads shown in this process, by format label ("Inter", "REW").
 */
public final class AdTracker {
    public static final AdTracker instance = new AdTracker();
    private final Map<String, Integer> shown = new HashMap<>();

    public synchronized void track(String format) {
        Integer count = shown.get(format);
        shown.put(format, count == null ? 1 : count + 1);
    }

    public synchronized int count(String format) {
        Integer count = shown.get(format);
        return count == null ? 0 : count;
    }
}
