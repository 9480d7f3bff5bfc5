/*
 * Reacts to each asset pack state reported by AssetDeliveryHelper for ActivityMain, turning the
 * numeric status into a UI step. Depending on the status, it shows a queued message, reports
 * success, offers a retry or consent dialog, asks about downloading without Wi-Fi, or requests the
 * download again. It holds only the activity and the two outcome callbacks. Apart from the queued
 * case, which only updates the loading text, each branch either calls onSuccess or onSkip, lets
 * the user choose between them, or restarts startAssetDownload with the same callback pair.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.widget.TextView;

import app.quiz.AssetDeliveryHelper;
import app.quiz.DebugLog;
import app.quiz.DialogHelper;
import app.quiz.PrefsHelper;
import app.callback.ActionCallback;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

class AssetPackStatusHandler implements AssetDeliveryHelper.ResultListener {
    final ActivityMain activity;
    final ActionCallback onSuccess;
    final ActionCallback onSkip;

    AssetPackStatusHandler(ActivityMain activity, ActionCallback onSuccess, ActionCallback onSkip) {
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onSkip = onSkip;
    }

    @Override
    public void actionReturnResult(AssetPackState state, String status) {
        // The status arrives as a string and is parsed as an int; a non-numeric value throws
        // NumberFormatException before any branch runs.
        int packStatus = Integer.parseInt(status);
        DebugLog.d("ActivityM*in", "checkPackState result: " + status + "- " + AssetDeliveryHelper.getStatus(Integer.parseInt(status)));

        // 1: download queued, 4: completed, 5: failed
        switch (packStatus) {
            case 1: {
                ((TextView) activity.findViewById(R.id.viewProgress_downloadAssetPackage)
                        .findViewById(R.id.viewProgress_downloadAssetPackage_tvLoading))
                        .setText("The data download will be processed soon.. ");
                break;
            }
            case 4: {
                DebugLog.d("ActivityM*in", "onStateUpdate AssetPackStatus.COMPLETED: " + activity.assetPackName);
                // The pack name doubles as a preference key set to true, recording that this pack
                // finished downloading before onSuccess runs.
                PrefsHelper.setBoolean(activity.getApplicationContext(), activity.assetPackName, true);
                onSuccess.action(true);
                break;
            }
            case 5: {
                // The error code from the reported state goes into the title. Skip calls onSkip,
                // while Retry requests the same pack and module again with the same callbacks.
                DialogHelper.showMessageDialog(activity,
                        "Download fail (Error code " + state.errorCode() + ")",
                        "The app's audio is fail to download. Do you want to try again?",
                        "Skip", "Retry download",
                        (dialogInterface, i) -> onSkip.action(true),
                        (dialogInterface, i) -> activity.startAssetDownload(activity.assetPackName, activity.assetModuleName, onSuccess, onSkip));
                break;
            }
            case 6: {
                // The message is the activity's messagePrefix followed by "Please accept!". No
                // calls onSkip, and Accept restarts the download with the same callbacks.
                DialogHelper.showMessageDialog(activity, "", activity.messagePrefix + "Please accept!", "No", "Accept",
                        (dialogInterface, i) -> onSkip.action(true),
                        (dialogInterface, i) -> activity.startAssetDownload(activity.assetPackName, activity.assetModuleName, onSuccess, onSkip));
                break;
            }
            case 7: {
                // Status 7 (waiting for Wi-Fi) asks the user first and leaves the decision to
                // AssetPackRetryCallback.
                activity.askToDownloadWithoutWifi(new AssetPackRetryCallback(this));
                break;
            }
            // Any status not handled above, such as 2 or 3, restarts the download request for the
            // same pack and module.
            default: {
                DebugLog.d("ActivityM*in", "actionDownloadFastFollowAssetPack: " + activity.assetPackName);
                activity.startAssetDownload(activity.assetPackName, activity.assetModuleName, onSuccess, onSkip);
            }
        }
    }
}
