// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package app.transport;

// an EncodedDestination
public interface k_2 {
}
