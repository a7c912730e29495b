/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide BitmapEncoder).
 */
package bitmap;

import java.io.File;

import load.Options;

public class BitmapEncoder {
    public boolean encode(BitmapResource resource, File file, Options options) {
        return false;
    }
}
