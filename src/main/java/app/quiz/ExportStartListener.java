/*
 * Handles the sub label entered for a test or real automatic export and then asks whether English
 * is included. Its fields carry the run's settings to the include and exclude listeners, which
 * store the label, wait three seconds and then start the export.
 */
package app.quiz;

import android.app.Activity;

import app.callback.StringResultListener;
import app.callback.TextInputListener;

class ExportStartListener implements TextInputListener {
    final Activity activity;
    final boolean experiment;
    final int startNum;
    final boolean translateStoreListingLabel;
    final String descriptionText;
    final String originLanguageCode;
    final StringResultListener customReturnStringListener;

    ExportStartListener(Activity activity, boolean experiment, int startNum, boolean translateStoreListingLabel, String descriptionText, String originLanguageCode, StringResultListener customReturnStringListener) {
        this.activity = activity;
        this.experiment = experiment;
        this.startNum = startNum;
        this.translateStoreListingLabel = translateStoreListingLabel;
        this.descriptionText = descriptionText;
        this.originLanguageCode = originLanguageCode;
        this.customReturnStringListener = customReturnStringListener;
    }

    @Override
    public void takeAction(String input, String label) {
        // Only the label argument is kept; both choices share this listener's settings and differ
        // only in the native language position they store.
        DialogHelper.showCustomContextMenu(this.activity, true, "Include English", "Don't include English", null, null, null, -1, -1, -1, -1, -1, new IncludeEnglishYesListener(this, label), new IncludeEnglishNoListener(this, label), null, null, null);
    }
}
