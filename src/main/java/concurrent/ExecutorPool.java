package concurrent;

import java.util.concurrent.ScheduledExecutorService;

// Holds the scheduler that timed steps (splash timeout) run on.
public final class ExecutorPool {
    public final Object scheduler;

    public ExecutorPool(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
