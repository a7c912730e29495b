/*
 * Caches a verse row's text and container views for VerseExpandableAdapter's mode 0.
 */
package app.plan.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class VerseViewHolder {
    public TextView text;
    public LinearLayout container;
}
