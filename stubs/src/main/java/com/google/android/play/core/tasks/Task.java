// Stand-in for Play Core's task: there is no store or Play service here, so the stand-in managers
// complete it themselves.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<ResultT> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private ResultT result;
    private Exception exception;

    /** Completes the task with a result; pending listeners are posted to the main looper. */
    public void complete(ResultT result) {
        finish(result, null);
    }

    /** Completes the task as failed; pending listeners are posted to the main looper. */
    public void fail(Exception exception) {
        finish(null, exception);
    }

    private void finish(ResultT result, Exception exception) {
        List<Runnable> toPost;
        synchronized (this) {
            if (complete) return;
            complete = true;
            this.result = result;
            this.exception = exception;
            toPost = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toPost) post(r);
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        post(r);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    /** Adds a listener that runs only when the task succeeds. */
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        whenComplete(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    /** The failure, or null. */
    public synchronized Exception getException() {
        return exception;
    }

    /** The result; throws RuntimeExecutionException when the task failed. */
    public synchronized ResultT getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }
}
