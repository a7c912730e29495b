// Stand-in: only lets the library code that app/jigsaw/TaskRunnable carries merged in
// (ConstraintTrackingWorker, names.md B.0/B.2) compile; the app never runs it.
package androidx.work;

// ListenableWorker.Result.Failure
public class n_2 {
}
