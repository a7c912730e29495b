/*
 * Holds a plan row's title, detail, subtitle, picture and root views for a RecyclerView; the
 * constructor only passes the view upward, so every field starts null.
 */
package app.plan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanRecyclerHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView detail;
    public ImageView picture;
    public View root;
    public TextView subtitle;

    public PlanRecyclerHolder(View view) {
        super(view);
    }
}
