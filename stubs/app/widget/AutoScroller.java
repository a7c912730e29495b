// Stand-in: only lets the library code that app/jigsaw/TaskRunnable carries merged in (step 12,
// androidx AutoScrollHelper's scroll animation runnable) compile; the app never runs it.
package app.widget;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public View target;
    public ListView listView;
    public final Scroller scroller = new Scroller();

    public boolean shouldAnimate() {
        return false;
    }

    public static class Scroller {
        public long startTime;
        public long stopTime;
        public long deltaTime;
        public float stopValue;
        public int rampDownDuration;
        public float deltaY;

        public float valueAt(long time) {
            return 0f;
        }
    }
}
