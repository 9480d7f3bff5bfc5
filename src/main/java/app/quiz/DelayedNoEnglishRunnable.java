package app.quiz;

/**
 * Stores 0 for the native language position, then starts the automatic export from the
 * position after it (1), so English is left out.
 */
class DelayedNoEnglishRunnable implements Runnable {
    final IncludeEnglishNoListener no;

    DelayedNoEnglishRunnable(IncludeEnglishNoListener no) {
        this.no = no;
    }

    @Override
    public void run() {
        PrefsHelper.setInt(no.start.activity, "pref key native language pos", 0);
        ScreenshotExporter.experiment = no.start.experiment;
        ExportStartListener start = no.start;
        ScreenshotExporter.actionExportScreenshotAutomatically(start.activity, -1, ScreenshotExporter.client, start.translateStoreListingLabel, start.descriptionText, start.originLanguageCode, start.customReturnStringListener);
    }
}
