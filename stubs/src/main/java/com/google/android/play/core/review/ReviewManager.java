// Stand-in for Play Core's in-app review manager: there is no store here, so no review sheet is
// shown. The request completes with a ReviewInfo and the launch completes, as the store's do when
// it decides not to show the sheet.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    public Task<ReviewInfo> requestReviewFlow() {
        Task<ReviewInfo> task = new Task<>();
        task.complete(new ReviewInfo());
        return task;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Task<Void> task = new Task<>();
        task.complete(null);
        return task;
    }
}
