/*
 * A plain holder that keeps a footer row's title text and container layout together.
 */
package app.plan.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class FooterRowHolder {
    public TextView title;
    public LinearLayout container;

    public FooterRowHolder() {}
}
