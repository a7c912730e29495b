/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Glide image header reader). */
package app.imageio;

import java.io.IOException;

public interface ByteReader {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    long skip(long count) throws IOException;
}
