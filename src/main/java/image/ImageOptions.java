package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the list and header pictures: cropped to fill the view.
 */
public class ImageOptions extends RequestOptions {
    public ImageOptions configure() {
        centerCrop();
        return this;
    }

    public ImageOptions applyDefaults() {
        return configure();
    }
}
