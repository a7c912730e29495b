package app.touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Touch listener of a list inside a bottom sheet (kind 1): while the list can still scroll up,
 * the sheet is kept from taking the drag.
 */
public class ListTouchHandler implements View.OnTouchListener {
    final ListView listView;
    final int kind;

    public ListTouchHandler(ListView listView, int kind) {
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        listView.requestDisallowInterceptTouchEvent(listView.canScrollVertically(-1));
        return false;
    }
}
