/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Glide end-of-stream signal). */
package app.imageio;

import java.io.IOException;

public final class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
