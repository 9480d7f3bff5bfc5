// Stand-in for the Play services task completion listener: called on the main thread once the
// stand-in task completes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
