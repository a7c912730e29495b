// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package J3;

// kotlin ResultKt.createFailure
public final class l_2 {
    public static Object e(Throwable exception) {
        return exception;
    }
}
