/*
 * Receives the language abbreviation during a single shot and has the static
 * ScreenshotExporter.client act, passing a SingleShotSwitchedListener that carries the
 * abbreviation onward.
 */
package app.quiz;

import app.callback.StringResultListener;

class SingleShotLanguageListener implements StringResultListener {
    final SingleShotListener singleShot;

    SingleShotLanguageListener(SingleShotListener singleShot) {
        this.singleShot = singleShot;
    }

    @Override
    public void returnResult(String languageAbbr) {
        ScreenshotExporter.client.takeAction(new SingleShotSwitchedListener(this, languageAbbr));
    }
}
