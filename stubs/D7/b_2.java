// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks and
// app/ads/callbacks/Dispatcher.kt carry merged in compile (an unidentified ad SDK's preload
// cache, names.md B.8); the app never runs it.
package D7;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Map<Object, Object> b = new HashMap<>();
}
