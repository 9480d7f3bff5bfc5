/*
 * Relays the home tab's list-load completion to the screenshot flow: it sets
 * ScreenshotExporter.AVBR to "HOME", then posts the next step with zero delay.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.os.Handler;

import app.quiz.ScreenshotExporter;
import app.callback.ActionCallback;

class HomeTabCallback implements ActionCallback {
    final ActionCallback next;

    HomeTabCallback(ScreenUpdateAction screenUpdateAction, ActionCallback next) {
        this.next = next;
    }

    @Override
    public void action(boolean result) {
        ScreenshotExporter.AVBR = "HOME";
        new Handler().postDelayed(new HomeTabDelayedRunner(this), 0L);
    }
}
