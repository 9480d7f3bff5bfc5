// Stand-in for Play Core's task success listener: called with the result of a stand-in task that
// succeeded.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
