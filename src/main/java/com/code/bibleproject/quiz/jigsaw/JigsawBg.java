/*
 * Holds one jigsaw picture from the config and loads its image from the app assets on first use,
 * then caches the bitmap; context must be set before getBitmap runs.
 */
package com.code.bibleproject.quiz.jigsaw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One jigsaw picture: its board index (1, 2 …), name, description and image, an asset path.
 */
public class JigsawBg {
    public int index;
    public String title;
    public String description;
    public String img;

    transient Context context;
    private transient Bitmap bitmap;

    public Bitmap getBitmap() {
        if (bitmap == null) {
            // On an IOException the failure is reported and bitmap stays null, so the next call
            // tries again; a null from decodeStream is retried the same way.
            try (InputStream in = context.getAssets().open(img)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                com.facebook.applinks.b_2.b(context, "JigsawBg getBitmap " + img + ": " + e);
            }
        }
        return bitmap;
    }

    public void setImageView(ImageView imageView) {
        imageView.setImageBitmap(getBitmap());
    }
}
