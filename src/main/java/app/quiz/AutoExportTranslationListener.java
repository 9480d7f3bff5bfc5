/*
 * Receives the translated store-listing label for the automatic export, passes it to the caller's
 * listener, then saves the capture for the current language and lets AutoExportDoneListener start
 * the next round.
 */
package app.quiz;

import android.app.Activity;
import android.os.Looper;

import app.callback.StringResultListener;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

class AutoExportTranslationListener implements StringResultListener {
    final AutoExportSwitchedListener switched;

    AutoExportTranslationListener(AutoExportSwitchedListener switched) {
        this.switched = switched;
    }

    @Override
    public void returnResult(String translated) {
        // The translation arrives off the UI thread; the label and the capture belong on it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The re-post runs this same method on the UI thread, and the return stops the
            // off-thread call, so the body below runs once.
            switched.autoExport.activity.runOnUiThread(() -> returnResult(translated));
            return;
        }
        DebugLog.d("EXPORT", "request label translation return  ok");
        StringResultListener customListener = AutoExportTranslationListener.this.switched.autoExport.customReturnStringListener;
        if (customListener != null) {
            // The listener gets the text before the capture, so anything it does synchronously is
            // finished when the screen is saved.
            customListener.returnResult(translated);
        }
        DebugLog.d("EXPORT", "export..");
        Activity activity = switched.autoExport.activity;
        StringBuilder sb = new StringBuilder();
        sb.append(ScreenshotExporter.experiment ? "test_" : "").append(switched.languageAbbr).append("_").append(ScreenshotExporter.AVBR).append(ScreenshotExporter.subLabel);
        // The file is the built name plus .jpg; the folder name repeats AVBR and subLabel after
        // the app name and series code.
        ScreenshotExporter.takeScreenshot(activity, sb.toString(), "*" + switched.autoExport.activity.getResources().getString(R.string.app_name) + "_S" + AppConfig.defineSeriesCode(switched.autoExport.activity) + "_" + ScreenshotExporter.AVBR + ScreenshotExporter.subLabel, false, new AutoExportDoneListener(this));
    }
}
