// Stand-in: only lets the library code that app/ads/util/CallbackDispatcher.kt carries merged in
// compile (androidx.webkit message glue, a barcode writer, Gson and Glide helpers, an ExoPlayer
// audio renderer; names.md B.0); the app never runs it.
package text;

// zxing BarcodeFormat name
public final class StringUtils {
    public static String formatName(int format) {
        return String.valueOf(format);
    }
}
