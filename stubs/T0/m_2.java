// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package T0;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

// Lottie LottieCompositionFactory
public final class m_2 {
    public static y_2 f(ZipInputStream input, String cacheKey) {
        return new y_2();
    }

    public static y_2 c(InputStream input, String cacheKey) {
        return new y_2();
    }
}
