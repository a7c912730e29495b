/*
 * Mutable holder pairing a view with its visibility, alpha, top margin, gravity and frame layout
 * params.
 */
package app.chat;

import android.view.View;
import android.widget.FrameLayout;

public final class ViewState {

    public boolean visible;
    public int alpha;
    public int marginTop;
    public int gravity;
    public View view;
    public FrameLayout.LayoutParams layoutParams;
}
