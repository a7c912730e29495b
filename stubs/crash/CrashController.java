/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Crashlytics CrashlyticsController).
 */
package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class CrashController {
    public final ReportManager reportManager = new ReportManager();
    public final TaskCompletionSource reportsHandled = new TaskCompletionSource();
    public final Worker worker = new Worker();

    public static Task runPendingTasks(CrashController controller) {
        return Tasks.forResult(null);
    }

    public static final class ReportManager {
        public Task sendReports(ExecutorService executor, Object settings) {
            return Tasks.forResult(null);
        }
    }

    public static final class Worker {
        /**
         * Never runs the callable, while Crashlytics' background worker runs it on its thread and
         * completes the task with its result.
         */
        public Task submit(Callable<?> callable) {
            return Tasks.forResult(null);
        }
    }
}
