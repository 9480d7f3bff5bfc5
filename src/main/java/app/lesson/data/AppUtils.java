package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.quiz.PrefsHelper;
import app.text.TextSplitter;

/**
 * Text helpers of the sentence model.
 */
public class AppUtils {

    /** The switch to show the pronunciation (romanisation or IPA) in place of the script; off by default. */
    public static boolean isIpaEnabled(Context context) {
        return PrefsHelper.getBoolean(context, "pref key show ipa", false);
    }

    /** The characters of a word. */
    public static String[] splitWords(Context context, String word) {
        return TextSplitter.splitWordToParts(context, word);
    }

    /** The parts of the sentence before and after the first place of word; the whole sentence when it isn't there. */
    public static String[] splitAroundBlank(Sentence sentence, String word) {
        int at = word.isEmpty() ? -1 : sentence.sentenceContent.indexOf(word);
        if (at < 0) return new String[]{sentence.sentenceContent};
        return new String[]{sentence.sentenceContent.substring(0, at), sentence.sentenceContent.substring(at + word.length())};
    }
}
