/*
 * Runs once the ScreenshotClient has acted for a language and chooses how that language is
 * captured: with a translated store-listing label, or after a plain delay.
 */
package app.quiz;

import android.os.Handler;

import app.callback.ActionCallback;

class AutoExportSwitchedListener implements ActionCallback {
    final AutoExportListener autoExport;
    final String languageAbbr;

    AutoExportSwitchedListener(AutoExportListener autoExport, String languageAbbr) {
        this.autoExport = autoExport;
        this.languageAbbr = languageAbbr;
    }

    @Override
    public void action(boolean done) {
        DebugLog.d("EXPORT", "update app screen");
        // Translation needs both the flag and a description; with a null description the plain
        // capture is used even when translation was asked for.
        if (autoExport.translateStoreListingLabel && autoExport.descriptionText != null) {
            // The target language comes from preferences, with "en" as the fallback value.
            String targetLanguageCode = PrefsHelper.getString(autoExport.activity, "pref key native standard google translate language code", "en");
            DebugLog.d("EXPORT", "request label translation");
            TranslationRequester.actionRequestTranslation(autoExport.activity, autoExport.originLanguageCode, targetLanguageCode, autoExport.descriptionText, new AutoExportTranslationListener(this));
        } else {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; the capture follows 1000 ms later.
            new Handler().postDelayed(new AutoExportDelayedRunnable(this), 1000L);
        }
    }
}
