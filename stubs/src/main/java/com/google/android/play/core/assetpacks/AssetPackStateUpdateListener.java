// Stand-in for Play Core's asset pack state listener: the stand-in AssetPackManager calls it on
// the main thread for each state a pack goes through.
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
