// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package c1;

import java.io.File;
import java.io.InputStream;

// Lottie NetworkCache
public class c_2 {
    public File h() {
        return null;
    }

    public File l(String url, InputStream input, b_2 extension) {
        return null;
    }

    public static String d(String url, b_2 extension, boolean temp) {
        return url;
    }
}
