/*
 * After the client has acted for the chosen language, either requests a translation of the
 * description into the stored target language or schedules the plain capture one second later on
 * this thread's Looper.
 */
package app.quiz;

import android.content.Context;
import android.os.Handler;

import app.callback.ActionCallback;

class SingleShotSwitchedListener implements ActionCallback {
    final SingleShotLanguageListener languageListener;
    final String languageAbbr;

    SingleShotSwitchedListener(SingleShotLanguageListener languageListener, String languageAbbr) {
        this.languageListener = languageListener;
        this.languageAbbr = languageAbbr;
    }

    @Override
    public void action(boolean done) {
        SingleShotListener singleShot = this.languageListener.singleShot;
        // Only the flag decides here; unlike the automatic path, the description is not checked
        // for null.
        if (singleShot.translateStoreListingLabel) {
            TranslationRequester.actionRequestTranslation((Context) this.languageListener.singleShot.activityReference.get(), this.languageListener.singleShot.originLanguageCode, this.languageListener.singleShot.targetLanguageCode, this.languageListener.singleShot.descriptionText, new SingleShotTranslationListener(this));
        } else {
            new Handler().postDelayed(new SingleShotDelayedRunnable(this), 1000L);
        }
    }
}
