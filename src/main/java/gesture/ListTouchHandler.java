package gesture;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.home.daily.QuizFragment;

/**
 * Touches on a page's list. Kind 5: once the user drags the Quiz level list, the list no longer
 * counts as centred on the current level, so the next scrollToLevel centres it again.
 */
public final class ListTouchHandler implements View.OnTouchListener {
    public final Fragment owner;
    public final int kind;

    public ListTouchHandler(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            ((QuizFragment) owner).isLevelCentered = false;
        }
        return false;
    }
}
