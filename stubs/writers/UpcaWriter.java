// Stand-in: only lets the library code that app/ads/util/CallbackDispatcher.kt carries merged in
// compile (androidx.webkit message glue, a barcode writer, Gson and Glide helpers, an ExoPlayer
// audio renderer; names.md B.0); the app never runs it.
package writers;

import java.util.EnumMap;

import matrix.BarcodeResult;

// zxing EAN-13 writer
public class UpcaWriter {
    public UpcaWriter(int kind) {
    }

    public BarcodeResult encode(String contents, int format, EnumMap<?, ?> hints) {
        return new BarcodeResult();
    }
}
