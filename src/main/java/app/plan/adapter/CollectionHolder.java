/*
 * Caches the image and title views of one collection grid cell; CollectionPlanAdapter assigns both
 * right after inflating, before any bind.
 */
package app.plan.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.code.bibleproject.customView.RadiusImageView;

public final class CollectionHolder extends RecyclerView.ViewHolder {
    public RadiusImageView image;
    public TextView title;

    public CollectionHolder(View itemView) {
        super(itemView);
    }
}
