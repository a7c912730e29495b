// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package y4;

// TransportScheduleCallback
public interface d_2 {
    void a(Exception error);
}
