package app.quiz;

import android.content.Context;

import app.content.model.Sentence;

/**
 * The pronunciation of a sentence.
 */
public class IpaHelper {

    /** The sentence's IPA as loaded, else the one in the translation table, else "". */
    public static String getIPA(Context context, Sentence sentence) {
        // Only a null IPA falls back to the table; an empty one is returned as it is.
        return sentence.sentenceIPA != null ? sentence.sentenceIPA
                : TranslationUtil.getSentenceTranslation(context, sentence.sentenceContent, "ipa");
    }
}
