// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package Q;

import android.view.View;

// WindowInsetsAnimationCompat.Impl21
public final class n0_2 {
    public static void g(View view) {
    }
}
