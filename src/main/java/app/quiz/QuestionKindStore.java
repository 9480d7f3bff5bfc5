package app.quiz;

import android.content.Context;

/**
 * The question kind the user chose, kept under the caller's key, and the filter that keeps the
 * sentences a kind can be built from.
 */
public class QuestionKindStore {

    /**
     * Until a kind has been saved under prefKey, the rearrange-words kind is used.
     */
    static String getSavedQuestionKind(Context context, String prefKey) {
        return PrefsHelper.getString(context, prefKey, "Rearrange words to make a correct sentence/phrase");
    }

    public static void saveQuestionKind(Context context, String prefKey, String questionKind) {
        PrefsHelper.setString(context, prefKey, questionKind);
    }

    /** The SentenceRepository filter for the kind; null when any sentence will do. */
    static String getFilterEnumByQuestionKind(String questionKind) {
        // startsWith is case-sensitive, so "Grammar Quiz: Random topic", with its capital Q, needs
        // its own check. Every "Grammar quiz: <topic>" kind shares one filter. questionKind must
        // not be null.
        if (questionKind.startsWith("Grammar quiz: ") || questionKind.equals("Grammar Quiz: Random topic")) return "grammar";
        switch (questionKind) {
            case "Select the correct word/phrase": return "learning word";
            case "Select the characters to build correct word/phrase":
            case "Drag the characters to build correct word/phrase":
            case "Draw the Hanzi": return "learning word in sentence";
            case "Select the correct word": return "phrase in sentence";
            case "Select to answer grammar quiz": return "grammar";
            case "Select the correct preposition": return "preposition";
            case "Select the proper adjective": return "adjective";
            case "Select the proper noun": return "noun";
            case "Select the proper adverb": return "adverb";
            case "Select the proper verb": return "verb";
            case "Select the correct modal verb": return "modal verb";
            case "Select the correct 'be' verb": return "be verb";
            case "Select the correct article": return "article";
            // Kinds not listed, such as the rearrange kind, return null and so load every
            // sentence.
            default: return null;
        }
    }
}
