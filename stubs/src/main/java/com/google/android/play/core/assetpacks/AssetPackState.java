// Stand-in for Play Core's asset pack state: the status (the AssetPackStatus codes 0-8) and error
// code that the stand-in AssetPackManager reports for one pack.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
    private final int status;
    private final int errorCode;

    public AssetPackState(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }

    /** Status: 1 pending, 2 downloading, 3 transferring, 4 completed, 5 failed, 8 not installed. */
    public int status() {
        return status;
    }

    /** Error code; 0 when there is none. */
    public int errorCode() {
        return errorCode;
    }
}
