/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide BitmapResource).
 */
package bitmap;

import android.graphics.Bitmap;

import bitmappool.BitmapPool;

public final class BitmapResource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
