package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback on a button: it shrinks while touched (kind 2: to 90 %) and the click still goes
 * through.
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    public final int kind;

    public TouchFeedbackListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setScaleX(0.9f);
                v.setScaleY(0.9f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setScaleX(1f);
                v.setScaleY(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
