/*
 * Receives the translated string and hands it to TranslationResultUpdater through runOnUiThread,
 * because text views may only be changed on the main thread, whichever thread delivers the result.
 */
package com.talmeza.sentencemaster.sm.activities;

import app.callback.StringResultListener;

class TranslationResultCallback implements StringResultListener {
    final TranslateRequestListener requestListener;
    final String targetLanguageCode;

    TranslationResultCallback(TranslateRequestListener requestListener, String targetLanguageCode) {
        this.requestListener = requestListener;
        this.targetLanguageCode = targetLanguageCode;
    }

    @Override
    public void returnResult(String translatedText) {
        requestListener.languagePicker.activity.runOnUiThread(new TranslationResultUpdater(this, translatedText));
    }
}
