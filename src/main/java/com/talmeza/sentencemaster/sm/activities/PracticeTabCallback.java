/*
 * Relays the practice tab's refresh completion to the screenshot flow: it sets
 * ScreenshotExporter.AVBR to "PR", then waits 1000 ms before calling the next step with false.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.os.Handler;

import app.quiz.ScreenshotExporter;
import app.callback.ActionCallback;

class PracticeTabCallback implements ActionCallback {
    final ActionCallback next;

    PracticeTabCallback(ScreenUpdateAction screenUpdateAction, ActionCallback next) {
        this.next = next;
    }

    @Override
    public void action(boolean result) {
        ScreenshotExporter.AVBR = "PR";
        new Handler().postDelayed(new PracticeTabDelayedRunner(this), 1000L);
    }
}
