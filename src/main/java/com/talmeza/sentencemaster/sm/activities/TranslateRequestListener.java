/*
 * Second step of the translation flow. Once a target language is picked, it sends the current text
 * of the view chosen in the first step to TranslationRequester, translating from the source code
 * held here into the picked target.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.DialogInterface;
import android.widget.TextView;

import app.quiz.TranslationRequester;
import app.quiz.AppConfig;
import core.edu.app.common.listeners.DialogActionListener;

class TranslateRequestListener implements DialogActionListener {
    final String selectedLanguageCode;
    final LanguagePickerListener languagePicker;

    TranslateRequestListener(LanguagePickerListener languagePicker, String selectedLanguageCode) {
        this.languagePicker = languagePicker;
        this.selectedLanguageCode = selectedLanguageCode;
    }

    @Override
    public void action(DialogInterface dialogInterface, String item, int index) {
        // The dialog index maps to a code through AppConfig, so the list shown must share
        // that order.
        String targetLangCode = AppConfig.getStandardGoogleTranslateLanguageCode(index);
        // The target code is also handed to the result callback so the translation can be saved
        // under a key for that language.
        TranslationRequester.actionRequestTranslation(
                languagePicker.activity.context,
                selectedLanguageCode, targetLangCode,
                ((TextView) languagePicker.activity.findViewById(languagePicker.textViewId)).getText().toString(),
                new TranslationResultCallback(this, targetLangCode));
    }
}
