/*
 * Applies a finished translation on the UI thread: it stores the text in preferences under a
 * per-language key and shows it in both the top and bottom sentence views.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.widget.TextView;

import app.quiz.PrefsHelper;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

class TranslationResultUpdater implements Runnable {
    final String translatedText;
    final TranslationResultCallback resultCallback;

    TranslationResultUpdater(TranslationResultCallback callback, String translatedText) {
        this.resultCallback = callback;
        this.translatedText = translatedText;
    }

    @Override
    public void run() {
        // An empty result changes nothing, so neither the saved text nor the views are touched.
        // The key is "saved_translated_text_" plus the target code, so each language keeps its own
        // last translation.
        if(!translatedText.isEmpty()) {
            PrefsHelper.setString(
                    resultCallback.requestListener.languagePicker.activity.context,
                    "saved_translated_text_" + resultCallback.targetLanguageCode,
                    translatedText);
            ((TextView) resultCallback.requestListener.languagePicker.activity.findViewById(R.id.sl_tv_top)).setText(translatedText);
            ((TextView) resultCallback.requestListener.languagePicker.activity.findViewById(R.id.sl_tv_bottom)).setText(translatedText);
        }

    }
}
