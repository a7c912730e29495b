// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package F0;

// DelayedWorkTracker
public class a_2 {
    public static final String d = "DelayedWorkTracker";
    public Scheduler a;

    public interface Scheduler {
        void b(M0.g_2 workSpec);
    }
}
