package image;

import android.widget.ImageView;

/**
 * The image view a loaded image goes into.
 */
public class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }
}
