/*
 * Receives the translated label for a single shot on the UI thread, hands it to the caller's
 * listener and then saves the capture, which ends with a Done toast through
 * SingleShotDoneListener.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import app.callback.StringResultListener;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

class SingleShotTranslationListener implements StringResultListener {
    final SingleShotSwitchedListener switched;

    SingleShotTranslationListener(SingleShotSwitchedListener switched) {
        this.switched = switched;
    }

    @Override
    public void returnResult(String translated) {
        // The translation arrives off the UI thread; the label and the capture belong on it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((Activity) switched.languageListener.singleShot.activityReference.get()).runOnUiThread(() -> returnResult(translated));
            // Returning after the re-post keeps the off-thread call from running the body, and the
            // re-posted call takes the main-thread branch.
            return;
        }
        StringResultListener customListener = SingleShotTranslationListener.this.switched.languageListener.singleShot.customReturnStringListener;
        if (customListener != null) {
            // The listener gets the text before the capture is taken, so its synchronous work is
            // done first.
            customListener.returnResult(translated);
        }
        Activity activity = (Activity) this.switched.languageListener.singleShot.activityReference.get();
        StringBuilder sb = new StringBuilder();
        sb.append(ScreenshotExporter.experiment ? "test_" : "").append(this.switched.languageAbbr).append("_").append(ScreenshotExporter.AVBR).append(ScreenshotExporter.subLabel);
        // The folder is * followed by the app name, _S, the series code, an underscore, AVBR and
        // subLabel; app name Quiz, series code 3, AVBR empty and subLabel home give *Quiz_S3_home.
        ScreenshotExporter.takeScreenshot(activity, sb.toString(), "*" + ((Activity) this.switched.languageListener.singleShot.activityReference.get()).getResources().getString(R.string.app_name) + "_S" + AppConfig.defineSeriesCode((Context) this.switched.languageListener.singleShot.activityReference.get()) + "_" + ScreenshotExporter.AVBR + ScreenshotExporter.subLabel, false, new SingleShotDoneListener(this));
    }
}
