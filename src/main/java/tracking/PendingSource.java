package tracking;

// An entry tag set by an incoming intent, with the time it was set (MainActivity uses it only
// while it is fresh).
public final class PendingSource {
    public final Object id;
    public final long timestamp;

    public PendingSource(String id) {
        this.id = id;
        this.timestamp = System.currentTimeMillis();
    }
}
