// Stand-in for the Play services task that the stand-in Firestore completes. It runs on a stand-in
// Play Core task under the names the Firestore caller uses: addOnCompleteListener adds a completion
// listener, getException is the failure, isSuccessful tells success and getResult gives the result.
// It holds the Play Core task rather than extending it, so that a lambda given to
// addOnCompleteListener has one listener type to be.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final com.google.android.play.core.tasks.Task<TResult> playCoreTask =
            new com.google.android.play.core.tasks.Task<>();

    /** Completes the task with a result; pending listeners are posted to the main looper. */
    public void complete(TResult result) {
        playCoreTask.complete(result);
    }

    /** Completes the task as failed; pending listeners are posted to the main looper. */
    public void fail(Exception exception) {
        playCoreTask.fail(exception);
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        playCoreTask.addOnCompleteListener(task -> listener.onComplete(this));
        return this;
    }

    public Exception getException() {
        return playCoreTask.getException();
    }

    public boolean isSuccessful() {
        return playCoreTask.isSuccessful();
    }

    /**
     * A failed task throws the Play Core RuntimeExecutionException here, not the Play services
     * one.
     */
    public TResult getResult() {
        return playCoreTask.getResult();
    }
}
