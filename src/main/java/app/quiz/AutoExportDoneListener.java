/*
 * After a capture with a translated label is saved, restarts
 * ScreenshotExporter.actionExportScreenshotAutomatically at start position -1 with the original
 * export settings, so each saved capture starts the next round.
 */
package app.quiz;

import app.callback.ActionCallback;

class AutoExportDoneListener implements ActionCallback {
    final AutoExportTranslationListener translation;

    AutoExportDoneListener(AutoExportTranslationListener translation) {
        this.translation = translation;
    }

    @Override
    public void action(boolean done) {
        AutoExportListener autoExport = translation.switched.autoExport;
        ScreenshotExporter.actionExportScreenshotAutomatically(autoExport.activity, -1, autoExport.client, autoExport.translateStoreListingLabel, autoExport.descriptionText, autoExport.originLanguageCode, autoExport.customReturnStringListener);
    }
}
