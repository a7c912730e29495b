// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package h8;

// EmptyCoroutineContext
public final class f_2 {
    public static final f_2 b = new f_2();
}
