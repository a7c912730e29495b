package listeners;

import android.view.View;

import com.code.bibleproject.psychologic.adapter.TodayPsychoCardAdapter;

/**
 * Click on a list row at position; kind 6 is a today card of TodayPsychoCardAdapter (owner).
 */
public final class ClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object owner;

    public ClickListener(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            default:
                TodayPsychoCardAdapter.handleCardClick((TodayPsychoCardAdapter) owner, position, v);
                return;
        }
    }
}
