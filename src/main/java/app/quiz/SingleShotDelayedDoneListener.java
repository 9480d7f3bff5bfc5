/*
 * Ends an untranslated single shot by showing a Done toast on the referenced activity once the
 * capture is saved; unlike the automatic path, nothing restarts.
 */
package app.quiz;

import android.content.Context;

import app.callback.ActionCallback;

class SingleShotDelayedDoneListener implements ActionCallback {
    final SingleShotDelayedRunnable runnable;

    SingleShotDelayedDoneListener(SingleShotDelayedRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void action(boolean done) {
        ToastUtils.toast((Context) runnable.switched.languageListener.singleShot.activityReference.get(), "Done", false);
    }
}
