// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package X;

import com.google.android.material.behavior.SwipeDismissBehavior;

// SwipeDismissBehavior with its drag helper (a)
public class d_2 extends SwipeDismissBehavior {
    public e_2 a;
}
