/*
 * Starts a single-shot export once the sub label is entered. It stores the label in the shared
 * subLabel, turns exporting mode on and runs the language switcher once with the menu's start
 * number, and the switcher's results flow through SingleShotLanguageListener to the capture. Its
 * fields carry the translation settings and the caller's listener to the later steps.
 */
package app.quiz;

import android.app.Activity;

import app.callback.ActionCallback;
import app.callback.StringResultListener;
import app.callback.TextInputListener;

import java.lang.ref.WeakReference;

class SingleShotListener implements TextInputListener {
    final WeakReference activityReference;
    final boolean translateStoreListingLabel;
    final String originLanguageCode;
    final String targetLanguageCode;
    final String descriptionText;
    final StringResultListener customReturnStringListener;
    final int startNum;

    SingleShotListener(WeakReference activityReference, boolean translateStoreListingLabel, String originLanguageCode, String targetLanguageCode, String descriptionText, StringResultListener customReturnStringListener, int startNum) {
        this.activityReference = activityReference;
        this.translateStoreListingLabel = translateStoreListingLabel;
        this.originLanguageCode = originLanguageCode;
        this.targetLanguageCode = targetLanguageCode;
        this.descriptionText = descriptionText;
        this.customReturnStringListener = customReturnStringListener;
        this.startNum = startNum;
    }

    @Override
    public void takeAction(String input, String label) {
        ScreenshotExporter.subLabel = label;
        // The done callback given to the switcher below is what turns this flag off again.
        ScreenshotExporter.exportingModeIsOn = true;
        // The experiment value passed here is the shared static one, which this path reads but
        // never sets.
        LanguageSwitcher.actionSwitchLanguageForExportScreenshot((Activity) SingleShotListener.this.activityReference.get(), new SingleShotLanguageListener(this), ScreenshotExporter.experiment, this.startNum, new ActionCallback() {
            @Override
            public void action(boolean done) {
                ScreenshotExporter.exportingModeIsOn = false;
            }
        });
    }
}
