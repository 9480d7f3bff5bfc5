package com.talmeza.sentencemaster.sm.activities;

import app.callback.ActionCallback;

/**
 * The user's answer to the Wi-Fi question: false skips the download, true starts it again.
 */
class AssetPackRetryCallback implements ActionCallback {
    final AssetPackStatusHandler handler;

    AssetPackRetryCallback(AssetPackStatusHandler handler) {
        this.handler = handler;
    }

    @Override
    public void action(boolean downloadNow) {
        if (!downloadNow) {
            // Proceeds as skipped, passing true just as the skip path does elsewhere.
            handler.onSkip.action(true);
        } else {
            handler.activity.startAssetDownload(handler.activity.assetPackName,
                    handler.activity.assetModuleName,
                    handler.onSuccess,
                    handler.onSkip);
        }
    }
}
