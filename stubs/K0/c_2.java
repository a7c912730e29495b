// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package K0;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

// ConstraintTrackingWorker with its lock (c), unmet flag (d) and future (f)
public class c_2 extends ConstraintTrackingWorker {
    public final Object c = new Object();
    public boolean d;
    public Future f;

    public c_2(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    public interface Future {
        void i(Object result);

        void k(n6.a_2 future);
    }
}
