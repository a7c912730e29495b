package app.executor;

import concurrent.ExecutorPool;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// The app's shared background scheduler; delayed UI steps are scheduled here and post back themselves.
public final class BackgroundExecutor extends ScheduledThreadPoolExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    public static final BackgroundExecutor instance = INSTANCE;
    public static final BackgroundExecutor executor = INSTANCE;
    public static final ExecutorPool pool = new ExecutorPool(INSTANCE);

    private BackgroundExecutor() {
        super(2, r -> {
            Thread t = new Thread(r, "background-executor");
            t.setDaemon(true);
            return t;
        });
    }

    public ScheduledFuture<?> scheduleDelayed(Runnable task, long delay, TimeUnit unit) {
        return schedule(task, delay, unit);
    }
}
