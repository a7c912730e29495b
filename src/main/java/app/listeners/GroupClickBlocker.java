package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Common Listener for various activities: consumes group clicks so groups never collapse.
 */
public final class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {
    public final int mode;

    public GroupClickBlocker(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click in every mode, so the list never toggles a group's
        // expanded state.
        switch (this.mode) {
            case 0:
                return true;

            case 1:
                return true;
        }
        return true;
    }
}
