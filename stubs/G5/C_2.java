// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package G5;

import android.os.Build;

// ExoPlayer Util
public final class C_2 {
    public static final int a = Build.VERSION.SDK_INT;
}
