package app.quiz;

/**
 * Stores -1 for the native language position, then starts the automatic export from the
 * position after it, English (position 0).
 */
class DelayedEnglishRunnable implements Runnable {
    final IncludeEnglishYesListener yes;

    DelayedEnglishRunnable(IncludeEnglishYesListener yes) {
        this.yes = yes;
    }

    @Override
    public void run() {
        PrefsHelper.setInt(yes.start.activity, "pref key native language pos", -1);
        ScreenshotExporter.experiment = yes.start.experiment;
        ExportStartListener start = yes.start;
        ScreenshotExporter.actionExportScreenshotAutomatically(start.activity, -1, ScreenshotExporter.client, start.translateStoreListingLabel, start.descriptionText, start.originLanguageCode, start.customReturnStringListener);
    }
}
