// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package y4;

// Encoding
public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
