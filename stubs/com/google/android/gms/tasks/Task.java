// Stand-in for the Play services Task API (com.google.android.gms.tasks.Task): a result that
// completes once; listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Throws a plain RuntimeException here, whereas the SDK throws RuntimeExecutionException
        // carrying the cause.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenDone(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    private void whenDone(Runnable r) {
        Runnable onMain = () -> new Handler(Looper.getMainLooper()).post(r);
        synchronized (this) {
            if (!complete) {
                pending.add(onMain);
                return;
            }
        }
        onMain.run();
    }

    boolean finish(TResult value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }
}
