// Stand-in: only lets the library code that app/signals/TaskRunnable carries merged in compile
// (kotlinx.coroutines, androidx.core/work/room, Material text-field internals; names.md B.0/B.7);
// the app never runs it.
package androidx.work;

// WorkManager Logger
public class r_2 {
    private static final r_2 instance = new r_2();

    public static r_2 d() {
        return instance;
    }

    public void b(String tag, String message) {
    }

    public void b(String tag, String message, Throwable error) {
    }

    public void c(String tag, String message) {
    }
}
