/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Glide Downsampler.DecodeCallbacks).
 */
package bitmap;

import android.graphics.Bitmap;

import bitmappool.BitmapPool;

public interface Observer {
    void onObtainBounds();

    void onNext(Bitmap bitmap, BitmapPool bitmapPool);
}
