/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide BitmapPool).
 */
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void put(Bitmap bitmap);
}
