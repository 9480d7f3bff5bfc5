// Stand-in for Play Core's in-app review manager: there is no store here, so no review sheet is
// shown. The request completes with a ReviewInfo (or fails while a test sets failRequests) and
// the launch completes, counted in launches.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public static boolean failRequests;
    public static int launches;

    public Task<ReviewInfo> requestReviewFlow() {
        Task<ReviewInfo> task = new Task<>();
        if (failRequests) task.fail(new IllegalStateException("The review request failed"));
        else task.complete(new ReviewInfo());
        return task;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launches++;
        Task<Void> task = new Task<>();
        task.complete(null);
        return task;
    }
}
