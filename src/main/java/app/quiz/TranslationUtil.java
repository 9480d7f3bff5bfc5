package app.quiz;

import android.content.Context;

import app.content.model.Sentence;
import app.content.model.TranslationSet;
import app.content.model.WordCard;

import java.util.HashMap;

/**
 * Translations of the main collection from its table, the asset named after the data set plus
 * "_sentenceTranslation.json": an array of objects with TranslationSet's fields, found by the text
 * in the learning language.
 */
public class TranslationUtil {
    /**
     * Built on first use and kept for the life of the process; a missing asset caches an empty
     * table.
     */
    private static HashMap<String, TranslationSet> translations;

    /** This build shows translations from its tables. */
    public static boolean checkIfAppHasThisSentenceTranslationFeature(Context context) {
        return AppConfig.checkAppHaveToAskLanguage(context);
    }

    /** True when the tables hold the saved native language. */
    public static boolean checkIfSupportSentenceNativeTranslation(Context context) {
        return TranslationSet.getFieldNames().contains(getSelectedNativeLanguage(context));
    }

    /** The saved native language (a TranslationSet language name); the learning language until one is chosen. */
    public static String getSelectedNativeLanguage(Context context) {
        return PrefsHelper.getString(context, "pref key native language script code", AppConfig.getLearningLanguage());
    }

    /**
     * The text in the language (null: the native language; "ipa": its IPA), tried as given, trimmed
     * and without dots. "" when there is no entry, and when the native language is the learning one.
     */
    public static String getSentenceTranslation(Context context, String text, String language) {
        if (text == null) return "";
        // IPA is still looked up when both languages are the same.
        if (AppConfig.checkIfLearningLanguageIsTheSameWithSelectedNativeLanguage(context) && !"ipa".equals(language)) return "";
        HashMap<String, TranslationSet> table = getTranslations(context);
        // Three keys in turn: "Hello. " tries "Hello. ", then "Hello.", then "Hello"; every dot
        // goes, so "Mr. Smith." tries "Mr Smith".
        TranslationSet t = table.get(text);
        if (t == null) t = table.get(text.trim());
        if (t == null) t = table.get(text.trim().replace(".", ""));
        if (t == null) return "";
        String res = "ipa".equals(language) ? t.getIPA() : t.getContent(language != null ? language : getSelectedNativeLanguage(context));
        // A null field in the entry also gives "".
        return res == null ? "" : res;
    }

    /** A stored translation, else the one its collection gives. */
    public static String getSentenceTranslationAllCase(Context context, Sentence sentence, String language) {
        // There is no same-language check here: a stored translation comes back as it is.
        if (sentence.sentenceContent_translation != null && !sentence.sentenceContent_translation.isEmpty()) {
            return sentence.sentenceContent_translation;
        }
        return sentence.getCollectionTranslation(context, sentence.extraSentenceCollectionCode,
                language != null ? language : getSelectedNativeLanguage(context));
    }

    /** The stored translation of the word's meaning, else the meaning looked up in the table. */
    public static String getPhraseTranslation(Context context, WordCard wordCard) {
        // Checked first, so a stored meaning translation is not shown when the languages are the
        // same.
        if (AppConfig.checkIfLearningLanguageIsTheSameWithSelectedNativeLanguage(context)) return "";
        if (wordCard.wordMeaning_Translation != null && !wordCard.wordMeaning_Translation.isEmpty()) {
            return wordCard.wordMeaning_Translation;
        }
        return getSentenceTranslation(context, wordCard.wordMeaning, null);
    }

    /**
     * synchronized, so two threads cannot both build the table.
     */
    private static synchronized HashMap<String, TranslationSet> getTranslations(Context context) {
        if (translations == null) {
            translations = readTable(context, AppConfig.getDataModal(context).firstJsonFileName + "_sentenceTranslation.json", null);
        }
        return translations;
    }

    /**
     * Reads a table of TranslationSet objects, keyed by keyField or, when that is null, by the text
     * in the learning language. A missing asset gives an empty table.
     */
    static HashMap<String, TranslationSet> readTable(Context context, String assetName, String keyField) {
        // Keyed by keyField, else by the learning language's field.
        return CommonCodeRunner.buildTranslationTable(context,
                JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context, assetName)),
                keyField != null ? keyField : AppConfig.getLearningLanguage(), null);
    }
}
