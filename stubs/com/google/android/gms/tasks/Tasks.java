// Stand-in for the Play services class Tasks.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    // completes (with null) once every given task has completed; fails if one of them failed
    public static Task<Void> whenAll(Task<?>... tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (tasks == null || tasks.length == 0) {
            source.setResult(null);
            return source.getTask();
        }
        AtomicInteger left = new AtomicInteger(tasks.length);
        for (Task<?> t : Arrays.asList(tasks)) {
            t.addOnCompleteListener(done -> {
                if (left.decrementAndGet() == 0) {
                    for (Task<?> each : tasks) {
                        if (each.getException() != null) {
                            source.trySetException(each.getException());
                            return;
                        }
                    }
                    source.trySetResult(null);
                }
            });
        }
        return source.getTask();
    }
}
