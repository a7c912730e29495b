// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package k5;

import com.google.android.exoplayer2.metadata.Metadata;

// ExoPlayer Id3Decoder: no frames are decoded here
public class c_2 {
    public c_2(a_2 framePredicate) {
    }

    public Metadata C(int size, byte[] data) {
        return new Metadata();
    }
}
