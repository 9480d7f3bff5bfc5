/*
 * Builds and locates fill-in-the-blank text. fillBlanks, makeBlankPlaceholder and underscoresFor
 * produce underscore strings from a word and its text. findCandidateIndex returns the character
 * offset in a sentence where a word first appears at or after a given token position, either as
 * written or in a form reported by the verb and gerund helpers. findWordIndex passes straight
 * through to it. All methods are static and share no state.
 */
package app.blank.index;

import app.quiz.DebugLog;
import app.quiz.GerundHelper;
import app.quiz.IrregularVerbHelper;
import app.quiz.SentenceArrays;
import app.quiz.StringUtils;

import java.util.ArrayList;

public class BlankIndexer {
    // Replaces each "_" in blank with the next character of words; extra blanks stay "_".
    public static String fillBlanks(String blank, String words) {
        String out = "";
        // Starts at -1 so the first underscore reads words at 0; for blank "a_b_" and words "x"
        // the result is "axb_", since the second underscore finds index 1 past the end and is
        // kept.
        int wordCharIndex = -1;
        for (int i = 0; i < blank.length(); i++) {
            String ch = Character.toString(blank.charAt(i));
            if (ch.equals("_")) {
                wordCharIndex++;
                if (wordCharIndex < words.length()) {
                    ch = Character.toString(words.charAt(wordCharIndex));
                }
            }
            out = out + ch;
        }
        return out;
    }

    public static String makeBlankPlaceholder(String text, String word) {
        String underscores = "";
        // replaceAll treats word as a regular expression and strips every match, so text "cats"
        // with word "cat" leaves "s" and the result is "cat_"; the underscore count equals the
        // length of what is left.
        String rest = text.replaceAll(word, "");
        for (int i = 0; i < rest.length(); i++) {
            underscores += "_";
        }
        return word + underscores;
    }


    public static int findWordIndex(int fullText_index_testcase, String fullText, String splitCharForText_testcase, String subText_Word_testcase, int wordPositionInSentence_testcase) {
        return findCandidateIndex(fullText_index_testcase, fullText, splitCharForText_testcase, subText_Word_testcase, wordPositionInSentence_testcase);
    }

    public static int findCandidateIndex(int fullText_index_testcase, String fullText, String splitCharForText_testcase, String subText_Word_testcase, int wordPositionInSentence_testcase) {
        // Logging is switched on only for sentences containing this phrase, and it never affects
        // the result.
        boolean debugThis = fullText.contains("dog eat dog");

        final String TAG = "customIndex2";
        DebugLog.d(debugThis, TAG,
                String.format("%s | indexOfMainWord: %s|splitChar: %s|wordToBeIndexed: %s|wordToBeIndexedPositionInSentence: %s",
                        fullText, -1, splitCharForText_testcase, subText_Word_testcase, wordPositionInSentence_testcase));

        if (subText_Word_testcase == null) {
            return -1;
        }

        // This is a substring test, so a word found only inside a longer token passes here yet
        // still returns -1 when no token matches below.
        if (!fullText.contains(subText_Word_testcase)) {
            return -1;
        }

        String[] sentenceAsArrayWords = fullText.split(splitCharForText_testcase);

        // Offsets are appended in token order, so the first entry is the earliest match; the three
        // checks below are independent and can add the same offset more than once.
        ArrayList<Integer> candidateIndexes = new ArrayList<Integer>();

        int wordPositionInSentence_testing = -1;
        int index = -1;
        for (String wordInSentence : sentenceAsArrayWords) {
            wordPositionInSentence_testing++;
            String wordInSentence_edited = StringUtils.removeSubCharacterForSpecialCase_Word(wordInSentence);
            index++;

            DebugLog.d(debugThis, TAG, String.format("wordInSentence_edited: %s, wordPositionInSentence: %s, index: %s",
                    wordInSentence_edited,
                    wordPositionInSentence_testing,
                    index));

            // Tokens are counted from 0, and tokens before wordPositionInSentence_testcase are
            // never candidates.
            if (wordPositionInSentence_testing >= wordPositionInSentence_testcase) {
                DebugLog.d(debugThis, TAG, "wordPositionInSentence >= wordToBeIndexedPositionInSentence -> Có thể add index");

                // Case 1: only for word equal
                if (subText_Word_testcase.equals(wordInSentence_edited)) {
                    // Case 1 compares case-sensitively against the edited token, while case 3
                    // ignores case.
                    candidateIndexes.add(index);
                    DebugLog.d(debugThis, TAG, "Added index case 1");
                }
                // Case 2: only for 3 verb forms
                if (IrregularVerbHelper.check(subText_Word_testcase).contains(
                        wordInSentence_edited)) {
                    candidateIndexes.add(index);
                    DebugLog.d(debugThis, TAG, "Added index case 2");
                }
                // Case 3: only for gerund
                if (GerundHelper.checkSomeCommonWord(subText_Word_testcase).equalsIgnoreCase(
                        wordInSentence_edited)) {
                    candidateIndexes.add(index);
                    DebugLog.d(debugThis, TAG, "Added index case 3");
                }
            } else {
                DebugLog.d(debugThis, TAG, "wordPositionInSentence < wordToBeIndexedPositionInSentence -> Bỏ qua");
            }

            // Uses the unedited token length so the offset keeps matching fullText even when
            // editing shortened the token.
            index += wordInSentence.length();
        }

        DebugLog.d(debugThis, TAG, "candidateIndexes: " + SentenceArrays.printListOfInt(candidateIndexes, ","));
        int selectedIndex = -1;
        DebugLog.d(debugThis, TAG, "indexOfMainWord = -1, Nếu candidateIndexes có item và != -1 thì lấy index đầu tiên trong candidateIndexes");
        if (candidateIndexes.size() > 0) {
            if (candidateIndexes.get(0) == -1) {
                DebugLog.d(debugThis, "", "");
            }
            // The earliest offset wins; candidates [6, 6] give 6.
            selectedIndex = candidateIndexes.get(0);
            DebugLog.d(debugThis, TAG, "Chọn index!!!: " + candidateIndexes.get(0));
            DebugLog.d(debugThis, TAG, "\n------------------------------------------------END------------------------------------------------------------\n\n\n\n\n");
            return selectedIndex;
        }
        if (index == -1) {
            DebugLog.d(debugThis, "", "");
        }
        DebugLog.d(debugThis, TAG, "\n------------------------------------------------END------------------------------------------------------------\n\n\n\n\n");
        // With no candidate the word has no match at or after the position.
        return -1;
    }

    /**
     * Returns one underscore per character of word, and an empty string for an empty word.
     */
    public static String underscoresFor(final String word) {
        StringBuilder result = new StringBuilder();
        for (int i = 0 ; i < word.length() ; i++)
            result.append("_");
        return result.toString();
    }
}
