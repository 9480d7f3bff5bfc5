/*
 * Posted runnable that forwards to the home tab callback's next step, always passing false.
 */
package com.talmeza.sentencemaster.sm.activities;

class HomeTabDelayedRunner implements Runnable {
    final HomeTabCallback callback;

    HomeTabDelayedRunner(HomeTabCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.next.action(false);
    }
}
