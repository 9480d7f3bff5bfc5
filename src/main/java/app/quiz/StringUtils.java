package app.quiz;

import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Null-safe text helpers shared by the model, the loaders and the quiz.
 */
public class StringUtils {

    /**
     * Uppercases the first letter and leaves the rest as it is; null and "" come back unchanged.
     */
    public static String uppercaseFirstLetterAndIgnoreTheRest(String text) {
        if (text == null || text.isEmpty()) return text;
        // Takes one UTF-16 unit and uppercases it with the default locale.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /** Lowercases the first letter and leaves the rest as it is; null and "" come back unchanged. */
    public static String lowercaseFirstLetterAndIgnoreTheRest(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toLowerCase() + text.substring(1);
    }

    /** Trims; null gives "". */
    public static String safelyTrim(String text) {
        return text == null ? "" : text.trim();
    }

    /** Lowercases; null gives "". */
    public static String safelyLowercase(String text) {
        return text == null ? "" : text.toLowerCase();
    }

    /**
     * Light normalisation before two texts are compared: typographic quotes become straight ones,
     * runs of spaces become one and the ends are trimmed. "_" and punctuation stay.
     */
    public static String editTextALittleBitToCompare(String text) {
        // Trims first, then collapses runs of spaces only; tabs and newlines stay. "  it’s   ok "
        // gives "it's ok".
        return safelyTrim(text).replaceAll("[\u2018\u2019\u02BC]", "'")
                .replaceAll("[\u201C\u201D]", "\"").replaceAll(" {2,}", " ");
    }

    /**
     * Strips the punctuation around a token ("dog," gives "dog", "(Hi!)" gives "Hi"), so the
     * result is still a part of the token. Marks inside the token and "_" stay.
     */
    public static String removeSubCharacterForSpecialCase_Word(String word) {
        // Letters, digits and "_" bound the result: "--don't!" gives "don't"; a token of only
        // marks gives "".
        return safelyTrim(word).replaceAll("^[^\\p{L}\\p{N}_]+|[^\\p{L}\\p{N}_]+$", "");
    }

    /** The id used in a preference key: trimmed, and "" for null. */
    public static String edit(String id) {
        return safelyTrim(id);
    }

    /** True when the list holds exactly this word. */
    public static boolean checkEqual(String word, ArrayList<String> list) {
        // Exact and case-sensitive: "Dog" does not match "dog".
        return list.contains(word);
    }

    /** Removes the bracket characters ( ) [ ] { } and keeps what they enclose. */
    public static String removeAllBraceletChar(String text) {
        // Unlike the helpers above, text must not be null here.
        return text.replaceAll("[()\\[\\]{}]", "");
    }

    /**
     * Underlines the first case-insensitive match of textToUnderline; with no match the sequence
     * comes back plain.
     */
    public static SpannableStringBuilder makeSectionOfTextUnderline(String sequence, String textToUnderline) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        if (textToUnderline == null || textToUnderline.trim().isEmpty()) return builder;
        // Both sides are lowercased in Locale.US, so the match ignores case the same way on every
        // device.
        int start = sequence.toLowerCase(Locale.US).indexOf(textToUnderline.toLowerCase(Locale.US));
        // The span has the query's length: "Hello World" with "world" underlines 6 to 11.
        if (start >= 0) builder.setSpan(new UnderlineSpan(), start, start + textToUnderline.length(), 0);
        return builder;
    }
}
