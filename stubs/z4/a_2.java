// Stand-in: only lets the Google DataTransport runtime code that app/transport/TransportRuntime and
// app/transport/Dispatcher carry merged in compile (names.md B.0/B.7); the app never runs it.
package z4;

import java.util.Collections;
import java.util.Set;

// CCTDestination (a endpoint, b api key)
public class a_2 {
    public static final Set<Object> d = Collections.emptySet();
    public String a;
    public String b;
}
