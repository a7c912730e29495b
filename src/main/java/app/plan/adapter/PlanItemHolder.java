/*
 * Caches the six views of one plan-day row. CollectionPlanAdapter assigns them after inflating and
 * reads them on every bind, so all six must be set before binding.
 */
package app.plan.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanItemHolder extends RecyclerView.ViewHolder {
    public ImageView startIcon;
    public ImageView endIcon;
    public ImageView dayIcon;
    public TextView titleText;
    public TextView detailText;
    public Button actionButton;

    public PlanItemHolder(View itemView) {
        super(itemView);
    }
}
