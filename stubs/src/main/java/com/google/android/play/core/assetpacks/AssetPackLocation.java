// Stand-in for Play Core's asset pack location: the local folder that holds an installed pack's
// files.
package com.google.android.play.core.assetpacks;

public class AssetPackLocation {
    private final String assetsPath;

    public AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    /** Absolute path of the folder holding the pack's asset files. */
    public String assetsPath() {
        return assetsPath;
    }
}
