// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package A6;

import java.util.HashMap;
import java.util.Map;

// Firebase Crashlytics KeysMap
public class b_2 {
    public final Map<String, String> a = new HashMap<>();
    public final int maxEntries;

    public b_2(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
