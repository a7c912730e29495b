// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package J0;

// ConstraintController
public class b_2 {
    public Object b;
    public Object d;

    public void d(Object callback, Object state) {
    }
}
