// Stand-in: only lets the library code that app/ads/applovin/AppCallbacks carries merged in
// compile (names.md B.0/B.7); the app never runs it.
package S4;

import java.io.IOException;

// ExoPlayer ExtractorInput
public abstract class h_2 {
    // peek position
    public int h;

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    // advances the peek position
    public abstract boolean c(int length, boolean allowEndOfInput) throws IOException;
}
