package executor;

import java.util.concurrent.Executor;

import app.executor.BackgroundExecutor;

// The executor the application's start-up work runs on.
public final class ExecutorHolder {
    public static final Executor executor = BackgroundExecutor.INSTANCE;

    private ExecutorHolder() {
    }
}
