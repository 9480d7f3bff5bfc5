/*
 * Carries one automatic export's settings through the chain and receives each language
 * abbreviation from the language switcher. On each result it asks the ScreenshotClient to act,
 * handing it an AutoExportSwitchedListener that pairs these settings with the abbreviation; every
 * later step reads the settings back through that link.
 */
package app.quiz;

import android.app.Activity;

import app.callback.StringResultListener;

class AutoExportListener implements StringResultListener {
    final ScreenshotExporter.ScreenshotClient client;
    final boolean translateStoreListingLabel;
    final String descriptionText;
    final Activity activity;
    final String originLanguageCode;
    final StringResultListener customReturnStringListener;

    AutoExportListener(ScreenshotExporter.ScreenshotClient client, boolean translateStoreListingLabel, String descriptionText, Activity activity, String originLanguageCode, StringResultListener customReturnStringListener) {
        this.client = client;
        this.translateStoreListingLabel = translateStoreListingLabel;
        this.descriptionText = descriptionText;
        this.activity = activity;
        this.originLanguageCode = originLanguageCode;
        this.customReturnStringListener = customReturnStringListener;
    }

    @Override
    public void returnResult(String languageAbbr) {
        DebugLog.d("EXPORT", "switchLanguage: " + languageAbbr);
        // Nothing further happens for this language until the client calls this callback.
        client.takeAction(new AutoExportSwitchedListener(this, languageAbbr));
    }
}
