/*
 * Captures the screen for one language in the automatic export when no label translation is
 * wanted, then lets AutoExportDelayedDoneListener start the next round.
 */
package app.quiz;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

class AutoExportDelayedRunnable implements Runnable {
    final AutoExportSwitchedListener switched;

    AutoExportDelayedRunnable(AutoExportSwitchedListener switched) {
        this.switched = switched;
    }

    @Override
    public void run() {
        // With experiment on, abbreviation fr, AVBR empty and subLabel a, the file is
        // test_fr_a.jpg inside a folder named * plus the app name, _S, the series code, an
        // underscore and a.
        ScreenshotExporter.takeScreenshot(switched.autoExport.activity, (ScreenshotExporter.experiment ? "test_" : "") + switched.languageAbbr + "_" + ScreenshotExporter.AVBR + ScreenshotExporter.subLabel, "*" + switched.autoExport.activity.getResources().getString(R.string.app_name) + "_S" + AppConfig.defineSeriesCode(switched.autoExport.activity) + "_" + ScreenshotExporter.AVBR + ScreenshotExporter.subLabel, false, new AutoExportDelayedDoneListener(this));
    }
}
