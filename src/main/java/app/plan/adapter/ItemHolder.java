/*
 * A plain holder that caches an item row's image, title, subtitle and button, so they are looked
 * up once per row.
 */
package app.plan.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.code.bibleproject.customView.RadiusImageView;

public final class ItemHolder {
    public RadiusImageView image;
    public TextView title;
    public TextView subtitle;
    public Button button;

    public ItemHolder() {}
}
