/*
 * Caches one plan row's child views for PlanAdapter, stored as the row's tag so recycled rows skip
 * lookups.
 */
package app.plan.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PlanViewHolder {
    public ImageView picture;
    public TextView title;
    public TextView detail;
    public LinearLayout startArea;
    public Button joinButton;
}
