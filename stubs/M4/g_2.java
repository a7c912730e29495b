// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package M4;

import java.util.UUID;

// ExoPlayer C constants
public final class g_2 {
    public static final UUID a = new UUID(0L, 0L);
}
