/*
 * Captures the screen for a single shot without label translation, one second after the client has
 * acted, naming the file and folder as the automatic export does and finishing through
 * SingleShotDelayedDoneListener.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

class SingleShotDelayedRunnable implements Runnable {
    final SingleShotSwitchedListener switched;

    SingleShotDelayedRunnable(SingleShotSwitchedListener switched) {
        this.switched = switched;
    }

    @Override
    public void run() {
        Activity activity = (Activity) this.switched.languageListener.singleShot.activityReference.get();
        StringBuilder sb = new StringBuilder();
        // With experiment off, abbreviation de, AVBR empty and subLabel home, the name is de_home
        // and the file de_home.jpg.
        sb.append(ScreenshotExporter.experiment ? "test_" : "").append(this.switched.languageAbbr).append("_").append(ScreenshotExporter.AVBR).append(ScreenshotExporter.subLabel);
        ScreenshotExporter.takeScreenshot(activity, sb.toString(), "*" + ((Activity) this.switched.languageListener.singleShot.activityReference.get()).getResources().getString(R.string.app_name) + "_S" + AppConfig.defineSeriesCode((Context) this.switched.languageListener.singleShot.activityReference.get()) + "_" + ScreenshotExporter.AVBR + ScreenshotExporter.subLabel, false, new SingleShotDelayedDoneListener(this));
    }
}
