/*
 * Runnable posted one second after a practice refresh; it forwards to the callback's next step,
 * passing false.
 */
package com.talmeza.sentencemaster.sm.activities;

class PracticeTabDelayedRunner implements Runnable {
    final PracticeTabCallback callback;

    PracticeTabDelayedRunner(PracticeTabCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.next.action(false);
    }
}
