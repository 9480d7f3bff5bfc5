/*
 * First step of the translation flow. When a source language is picked in a list dialog, it
 * converts the picked index to a language code and opens a second list dialog titled "Select
 * target language".
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.DialogInterface;

import app.quiz.DialogHelper;
import app.quiz.AppConfig;
import core.edu.app.common.listeners.DialogActionListener;

class LanguagePickerListener implements DialogActionListener {
    final ActivityMain activity;
    final int textViewId;

    LanguagePickerListener(ActivityMain activity, int textViewId) {
        this.activity = activity;
        this.textViewId = textViewId;
    }

    @Override
    public void action(DialogInterface dialogInterface, String item, int index) {
        // The source code travels with this listener into TranslateRequestListener, which later
        // reads the activity and text view id from it.
        String selectedLanguageCode = AppConfig.getStandardGoogleTranslateLanguageCode(index);
        DialogHelper.showCustomListDialog(
                activity,
                true,
                "Select target language",
                AppConfig.getLanguagesList(),
                0,
                false,
                new TranslateRequestListener(this, selectedLanguageCode), null);
    }
}
