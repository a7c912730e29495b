// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package S8;

import java.util.concurrent.TimeUnit;

// okhttp RealConnectionPool
public class l_2 {
    public l_2(R8.c_2 taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
    }
}
