/*
 * After an untranslated automatic capture is saved, re-enters
 * ScreenshotExporter.actionExportScreenshotAutomatically at start position -1 with the settings
 * held by the AutoExportListener, so each saved capture starts another round.
 */
package app.quiz;

import app.callback.ActionCallback;

class AutoExportDelayedDoneListener implements ActionCallback {
    final AutoExportDelayedRunnable runnable;

    AutoExportDelayedDoneListener(AutoExportDelayedRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void action(boolean done) {
        AutoExportListener autoExport = runnable.switched.autoExport;
        ScreenshotExporter.actionExportScreenshotAutomatically(autoExport.activity, -1, autoExport.client, autoExport.translateStoreListingLabel, autoExport.descriptionText, autoExport.originLanguageCode, autoExport.customReturnStringListener);
    }
}
