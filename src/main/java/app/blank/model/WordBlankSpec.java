/*
 * Pairs a text with its list of blank strings and classifies answer lists: checkListOfText returns
 * WORDS as soon as any trimmed answer is longer than one character, and SINGLE_LATIN_CHAR
 * otherwise, including for an empty list.
 */
package app.blank.model;

import app.quiz.StringUtils;

import java.util.ArrayList;

public class WordBlankSpec {
    public static final String SINGLE_LATIN_CHAR = "word";
    public static final String WORDS = "phrase";

    public final String text;
    public final ArrayList<String> wordBlanks;
    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public String kind;

    public WordBlankSpec(String text, ArrayList<String> wordBlanks) {
        this.text = text;
        this.wordBlanks = wordBlanks;
    }

    public static String checkListOfText(ArrayList<String> answer) {
        String kind = WordBlankSpec.SINGLE_LATIN_CHAR;
        for (String a : answer) {
            a = StringUtils.safelyTrim(a);
            if (a.length() > 1) {
                kind = WORDS;
                break;
            }
        }
        return kind;
    }
}
