/*
 * Finishes a single shot whose label was translated: once the capture is saved it shows a Done
 * toast on the referenced activity and starts no further round.
 */
package app.quiz;

import android.content.Context;

import app.callback.ActionCallback;

class SingleShotDoneListener implements ActionCallback {
    final SingleShotTranslationListener translation;

    SingleShotDoneListener(SingleShotTranslationListener translation) {
        this.translation = translation;
    }

    @Override
    public void action(boolean done) {
        ToastUtils.toast((Context) SingleShotDoneListener.this.translation.switched.languageListener.singleShot.activityReference.get(), "Done", false);
    }
}
