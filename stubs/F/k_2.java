// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package F;

import java.lang.reflect.Method;

// ActivityRecreator reflection handles
public final class k_2 {
    public static Method d;
    public static Method e;
}
