package app.jigsaw;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The enlarged view of a finished jigsaw picture in the collection: its panel, picture, name and
 * description.
 */
public final class JigsawPreview {
    public final int kind;
    public Object panel;
    public Activity activity;
    public ImageView previewImage;
    public TextView nameText;
    public TextView descText;

    public JigsawPreview(int kind) {
        this.kind = kind;
    }
}
