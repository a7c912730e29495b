// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package H4;

import java.util.concurrent.Executor;

// WorkInitializer (a = executor)
public class k_2 {
    public Executor a;
}
