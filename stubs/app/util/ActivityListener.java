// Stand-in: only lets the library code that app/jigsaw/TaskRunnable carries merged in (step 4)
// compile; the app never runs it.
package app.util;

public interface ActivityListener {
    void release();
}
