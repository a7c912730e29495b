/*
 * A plain holder that keeps a title row's title, subtitle and container views together.
 */
package app.plan.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class TitleRowHolder {
    public TextView title;
    public TextView subtitle;
    public LinearLayout container;

    public TitleRowHolder() {}
}
