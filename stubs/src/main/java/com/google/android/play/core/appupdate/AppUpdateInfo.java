// Stand-in for Play Core's app update info: the update availability and the one update type that
// the stand-in update manager was told to report.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int availability;
    private final int allowedType;

    public AppUpdateInfo(int availability, int allowedType) {
        this.availability = availability;
        this.allowedType = allowedType;
    }

    /** Update availability: 1 no update available, 2 update available. */
    public int updateAvailability() {
        return availability;
    }

    /** Whether an update of this type (0 flexible, 1 immediate) is allowed. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Allows one type only; Play Core may allow both.
        return availability == 2 && appUpdateType == allowedType;
    }
}
