// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package k5;

// ExoPlayer Id3Decoder.FramePredicate
public interface a_2 {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
