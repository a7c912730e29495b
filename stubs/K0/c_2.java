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
    // log tag, the worker's parameters and the delegate worker (app/jigsaw/TaskRunnable step 8)
    public static final String h = "ConstraintTrkngWrkr";
    public WorkerParameters b;
    public androidx.work.ListenableWorker g;

    public c_2(Context context, WorkerParameters parameters) {
        super(context, parameters);
        b = parameters;
    }

    public interface Future {
        void i(Object result);

        void k(n6.a_2 future);
    }
}
