// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package app.transport;

// TransportContext: backend name, extras, priority
public class i {
    public final String backendName;
    public final byte[] extras;
    public final Object priority;

    public i(String backendName, byte[] extras, Object priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static A.c_2 a() {
        return new A.c_2(0);
    }
}
