package app.quiz;

import android.content.Context;

import app.content.model.TranslationSet;

import java.util.HashMap;

/**
 * Example sentences whose text was corrected, from the asset "_exampleSentenceTranslation.json":
 * each entry holds the "original" text, the corrected text in the learning language and its
 * translations under TranslationSet's fields.
 */
public class ExampleTranslations {
    /**
     * Loaded on first use and then kept for the life of the process.
     */
    private static HashMap<String, TranslationSet> examples;

    /**
     * synchronized, so two first callers can't both read and parse the asset.
     */
    private static synchronized HashMap<String, TranslationSet> getExamples(Context context) {
        // Keyed by each entry's "original" text, the form the sentence has before correction.
        if (examples == null) examples = TranslationUtil.readTable(context, "_exampleSentenceTranslation.json", "original");
        return examples;
    }

    public static boolean checkExisted(Context context, String sentenceText) {
        return sentenceText != null && getExamples(context).containsKey(sentenceText);
    }

    /** The corrected text. */
    public static String getFixedContent(Context context, String sentenceText) {
        // Only for a text checkExisted accepts; any other text has no entry here.
        return getExamples(context).get(sentenceText).getContent(AppConfig.getLearningLanguage());
    }

    /** The translation in the language, or in the native language when it is null. */
    public static String getExampleSentenceTranslation(Context context, String sentenceText, String language) {
        String res = getExamples(context).get(sentenceText)
                .getContent(language != null ? language : TranslationUtil.getSelectedNativeLanguage(context));
        // A missing translation gives "" rather than null.
        return res == null ? "" : res;
    }
}
