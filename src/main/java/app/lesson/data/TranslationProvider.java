package app.lesson.data;

import android.content.Context;

import app.quiz.TranslationUtil;

/**
 * Translations of the sentences of any other collection, from the same shipped tables.
 */
public class TranslationProvider {

    /**
     * Passes the text and target language unchanged to TranslationUtil.
     */
    public static String translate(Context context, String text, String targetLanguage) {
        return TranslationUtil.getSentenceTranslation(context, text, targetLanguage);
    }
}
