// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package O4;

import android.media.AudioAttributes;

// ExoPlayer AudioAttributes API-level helper
public final class b_2 {
    public static void a(AudioAttributes.Builder builder, int value) {
    }
}
