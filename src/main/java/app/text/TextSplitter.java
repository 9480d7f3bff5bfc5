package app.text;

import android.content.Context;

import app.quiz.AppConfig;

/**
 * Splits text into words by the learning language: by spaces, or into characters for Chinese and
 * Japanese, which are written without spaces.
 */
public class TextSplitter {

    private static boolean writtenWithoutSpaces(Context context) {
        return AppConfig.checkIfAppIsLearningApp(context, "chinese") || AppConfig.checkIfAppIsLearningApp(context, "japanese");
    }

    /** The separator as a regex for split, also used to join the words again. */
    public static String getWordSeparator(Context context) {
        // As a split regex, "" cuts between every character; since Java 8 the leading empty piece
        // is dropped.
        return writtenWithoutSpaces(context) ? "" : " ";
    }

    /** What stands between shown words. */
    public static String getDisplaySeparator(Context context) {
        return getWordSeparator(context);
    }

    public static String[] splitToWords(Context context, String text) {
        // A single-space regex: "a  b" gives "a", "", "b".
        return text.split(getWordSeparator(context));
    }

    /** Like splitToWords; the tokens may hold empty ones, which the caller drops. */
    public static String[] splitToTokens(Context context, String text) {
        return splitToWords(context, text);
    }

    /** The single characters of a word. */
    public static String[] splitWordToParts(Context context, String word) {
        // Splits by UTF-16 unit, so a character outside the BMP comes apart in two halves.
        return word.split("");
    }
}
