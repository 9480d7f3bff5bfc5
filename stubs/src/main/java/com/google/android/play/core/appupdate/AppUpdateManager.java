// Stand-in for Play Core's app update manager: there is no store here. The update check reports
// the availability and update type set with setUpdate (default: no update available), and the
// update flow only counts its starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private static int availability = 1;
    private static int allowedType = -1;
    /** How many update flows were started. */
    public static int flowsStarted;

    /** Sets what the update check reports: availability (1 none, 2 available) and update type. */
    public static void setUpdate(int updateAvailability, int appUpdateType) {
        availability = updateAvailability;
        allowedType = appUpdateType;
    }

    /** Checks for an update. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        Task<AppUpdateInfo> task = new Task<>();
        task.complete(new AppUpdateInfo(availability, allowedType));
        return task;
    }

    /** Starts the update flow; there is no store to show it, so it is only counted. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        // Shows no update screen and never calls onActivityResult, unlike Play Core.
        flowsStarted++;
        return true;
    }
}
