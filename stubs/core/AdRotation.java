/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide ResourceEncoder).
 */
package core;

import java.io.File;

import load.Options;

public interface AdRotation {
    int getEncodeStrategy(Options options);

    boolean encodeToFile(Object data, File file, Options options);
}
