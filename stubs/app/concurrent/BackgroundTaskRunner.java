// Stand-in: only lets the library code that app/jigsaw/TaskRunnable carries merged in (step 9,
// okhttp's TaskRunner worker loop) compile; the app never runs it.
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class BackgroundTaskRunner {
    public static final Logger logger = Logger.getLogger(BackgroundTaskRunner.class.getName());

    public final Backend backend = new Backend();

    // null when nothing is queued
    public Task awaitNextTask() {
        return null;
    }

    public static void runTask(BackgroundTaskRunner runner, Task task) {
    }

    public static class Task {
        public Object queue;
    }

    public static class Backend {
        public Executor executor;
    }
}
