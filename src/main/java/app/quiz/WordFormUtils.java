/*
 * Builds wrong-answer distractors for quiz questions, either by changing a word's form or by
 * swapping it for other members of its word group. createAListOrDifferedWords strips punctuation
 * and classifies the word with detectWordKind. It then either returns the rest of a fixed group
 * (articles, prepositions, modals, to-be forms, question words) or derives variants by adding or
 * removing "s", "ed" or "ing" and by turning "ies" into "y". Suffix edits go through removeAllMark
 * and reAddMark, so a trailing ".", "?", "!", "," or ";" of the input stays at the end of the
 * variant.
 */
package app.quiz;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WordFormUtils
{
    /**
     * Label that detectWordKind returns when no group or suffix rule matches;
     * createAListOrDifferedWords_WordKind compares against it.
     */
    private static final String UNIDENTIFIED = "Unknow";

    /**
     * Inserts schar before a trailing mark instead of after it, e.g. "walk." with "ed" gives
     * "walk" + "ed" + "." = "walked.", while "walk" gives "walked". When a mark is found,
     * removeAllMark also strips inner hyphens and apostrophes.
     */
    private static String addCharToEnd(String ustring, String schar)
    {
        String str = ustring;
        String[] tagList = new String[]{".", "?", "!", ",", ";"};
        int j = tagList.length;
        for (int i = 0; i < j; i++) {
            String tag = tagList[i];
            if (str.endsWith(tag)) {
                return removeAllMark(str) + schar + tag;
            }
        }
        str = str + schar;
        return str;
    }

    public static String addSToEnd(String ustring)
    {
        return addCharToEnd(ustring, "s");
    }

    /**
     * True unless the unpunctuated word ends in "s", or ends in "ed" or "ing" with at least one
     * letter before the suffix; "red" is rejected because "ed" has length 2 < 3.
     */
    public static boolean canBeDifferByAddS(String ustring)
    {
        String word = removeAllMark(ustring);
        if (word.endsWith("s")) {
            return false;
        }
        if (checkEndingWordEqualAChars(word, "ed")) {
            return false;
        }
        if (checkEndingWordEqualAChars(word, "ing")) {
            return false;
        }
        return true;
    }

    public static boolean canBeDifferByRemoveS(String ustring)
    {
        if (removeAllMark(ustring).endsWith("s")) {
            return true;
        }
        return false;
    }

    /**
     * The word must be strictly longer than the suffix, so "ing" does not count as ending in
     * "ing"; for "going" the last three characters are compared and match.
     */
    private static boolean checkEndingWordEqualAChars(String ustring, String uschar)
    {
        // This guard also keeps the start index that getEndingNChar computes at 1 or above.
        if (uschar.length() >= ustring.length()) {
            return false;
        }
        return getEndingNChar(uschar.length(), ustring).equals(uschar);
    }

    /**
     * Matching is case-insensitive because getCoupleIrregularNoun lowercases both sides.
     */
    public static boolean checkIfInputWordIsEnglishIrregularNoun(String ustring)
    {
        return getCoupleIrregularNoun(ustring) != null;
    }

    /**
     * The suffixes are lowercased before comparison but the input is not, so only lowercase words
     * can match.
     */
    private static boolean checkIfWordHasAdjTypicalSuffix(String ustring)
    {
        String[] nounSuffix = new String[]{"AL", "AN", "ANT", "ENT", "ARY", "BLE", "ful", "ic", "ing", "ish", "ive", "less", "ous", "y"};
        int j = nounSuffix.length;
        for (int i = 0; i < j; i++) {
            String c = nounSuffix[i];
            if (checkEndingWordEqualAChars(ustring, c.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkIfWordHasNounTypicalSuffix(String ustring)
    {
        String[] nounSuffix = new String[]{"HOOD", "NESS", "ION", "ADE", "ISE", "DOM", "AL", "GRAPH", "ITY", "SHIP", "LOGY", "LINESS", "ISM", "NCE", "EE", "ER", "OR", "MENT", "ANT", "CY", "AGE", "IST", "NCY"};
        int j = nounSuffix.length;
        for (int i = 0; i < j; i++) {
            String c = nounSuffix[i];
            if (checkEndingWordEqualAChars(ustring, c.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkIfWordHasVerbTypicalSuffix(String ustring)
    {
        String[] nounSuffix = new String[]{"ATE", "EN", "FY", "EN"};
        int j = nounSuffix.length;
        for (int i = 0; i < j; i++) {
            String c = nounSuffix[i];
            if (checkEndingWordEqualAChars(ustring, c.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkIfWordIsQuestionWord(String ustring)
    {
        return getQuestionWords().contains(ustring.toLowerCase());
    }

    /**
     * With para true this returns true when the unpunctuated word does not end in uschar; with
     * para false it returns true when it does, e.g. ("walked.", false, "ed") is true.
     */
    public static boolean checkIf_paraFalseContainTrueNotContain(String ustring, boolean para, String uschar)
    {
        boolean hasSuffix = checkEndingWordEqualAChars(removeAllMark(ustring), uschar);
        if (para) {
            return !hasSuffix;
        }
        return hasSuffix;
    }

    /**
     * Picks five distractor letters that are not in list: remaining candidates are shuffled and
     * the first five taken. At least five candidates must remain after removal, or get throws
     * IndexOutOfBoundsException.
     */
    public static ArrayList<String> createAListOfDifferedCharFromAGiveChars_latinChar(Context context, ArrayList<String> list)
    {
        String letters;
        if (AppConfig.checkIfAppIsLearningApp(context, "japanese") || AppConfig.getDataModal(context).firstJsonFileName.contains("japaneseCore2000") || AppConfig.getDataModal(context).firstJsonFileName.contains("hsk")) {
            // Japanese characters used as distractors for Japanese/Chinese data sets
            letters = "\u306f\u3068\u3063\u3066\u3082\u304c\u597d\u304d\u3067\u3059\u3044\u3044\u8a71\u3060\u306e\u304c\u597d\u304d\u3067\u3059\u3067\u304a\u9858\u3044\u3057\u307e\u3059";
        } else {
            letters = "abcdefghijklmnopqrstuvwxyz";
        }
        // Splitting on the empty pattern yields one-character strings, so removeAll can drop each
        // letter already present in list.
        ArrayList<String> candidates = new ArrayList(Arrays.asList(letters.split("")));
        candidates.removeAll(list);
        Collections.shuffle(candidates);
        ArrayList<String> picked = new ArrayList();
        for (int i = 0; i < 5; i++) {
            picked.add(candidates.get(i));
        }
        return picked;
    }

    /**
     * Gathers the prepositions plus "away" into a set to drop duplicates, removes entries in list
     * and shuffles. Returns up to three, fewer when not enough remain, and an empty list when none
     * remain.
     */
    public static ArrayList<String> createAListOrDifferedWordSpecialUseForPVQuiz(Context context, ArrayList<String> list)
    {
        Set<String> set = new HashSet(WordListProvider.prepArray(context, false));
        set.add("away");
        ArrayList<String> candidates = new ArrayList(set);
        candidates.removeAll(list);
        Collections.shuffle(candidates);
        ArrayList<String> picked = new ArrayList();
        if (candidates.size() > 0) {
            picked.add(candidates.get(0));
        }
        if (candidates.size() > 1) {
            picked.add(candidates.get(1));
        }
        if (candidates.size() > 2) {
            picked.add(candidates.get(2));
        }
        return picked;
    }

    public static ArrayList<String> createAListOrDifferedWords(Context context, String word)
    {
        AppPinGuard.pinThis("smart");
        // Marks are stripped here, so the reAddMark calls below find no mark and the variants
        // carry no punctuation.
        word = removeAllMark(word);
        String kind = detectWordKind(context, word);
        ArrayList<String> list = new ArrayList();
        // Words containing any of these characters get an empty list before any variant is built.
        if (word.contains("/") || word.contains("\u2019") || word.contains("'") || word.contains("...")) {
            return list;
        }
        ArrayList<String> array = new ArrayList();
        if (kind.equals("article")) {
            array = getArticles(context);
        } else if (kind.equals("preposition")) {
            array = getPrepositions(context);
        } else if (kind.equals("modal")) {
            array = getModalVerbs(context);
        } else if (kind.equals("tobe")) {
            array = getToBe();
        } else if (kind.equals("question word")) {
            array = getQuestionWords();
        } else {
            // Unclassified and suffix-classified words get form variants. Example "walk": add-s
            // gives "walks", the check at 192 gives "walked", the one at 200 gives "walking".
            // Example "walked": only the branch at 195 fires, giving "walk", "walking" and
            // "walks".
            if (canBeDifferByAddS(word)) {
                list.add(addSToEnd(word));
            }
            if (canBeDifferByRemoveS(word)) {
                list.add(removeSFromEnd(word));
            }
            if (checkIf_paraFalseContainTrueNotContain(word, true, "ed") && checkIf_paraFalseContainTrueNotContain(word, true, "ing")) {
                list.add(paraTrueAddO_paraFalseRemove_WordEndByGivenChars(word, true, "ed"));
            }
            if (checkIf_paraFalseContainTrueNotContain(word, false, "ed")) {
                list.add(paraTrueAddO_paraFalseRemove_WordEndByGivenChars(word, false, "ed"));
                list.add(replaceWordEndByGivenChars(word, "ed", "ing"));
                list.add(paraTrueAddO_paraFalseRemove_WordEndByGivenChars(word, false, "ed") + "s");
            }
            if (checkIf_paraFalseContainTrueNotContain(word, true, "ed") && checkIf_paraFalseContainTrueNotContain(word, true, "ing")) {
                list.add(paraTrueAddO_paraFalseRemove_WordEndByGivenChars(word, true, "ing"));
            }
            if (checkIf_paraFalseContainTrueNotContain(word, false, "ing")) {
                list.add(paraTrueAddO_paraFalseRemove_WordEndByGivenChars(word, false, "ing"));
                list.add(replaceWordEndByGivenChars(word, "ing", "ed"));
                list.add(paraTrueAddO_paraFalseRemove_WordEndByGivenChars(word, false, "ing") + "s");
            }
            // For a word like "studies" this adds "study" alongside the other variants.
            if (checkIf_paraFalseContainTrueNotContain(word, false, "ies")) {
                list.add(replaceWordEndByGivenChars(word, "ies", "y"));
            }
            return list;
        }
        // Removes the lowercase answer so it is not offered as its own distractor; e.g. "What" is
        // detected through the lowercased question-word check and "what" is removed here.
        array.remove(word.toLowerCase());
        list.addAll(array);
        return list;
    }

    /**
     * Same classification as createAListOrDifferedWords but returns only other group members. For
     * "noun", "adjective" or the unidentified label, array stays empty and an empty list comes
     * back.
     */
    public static ArrayList<String> createAListOrDifferedWords_WordKind(Context context, String word)
    {
        AppPinGuard.pinThis("smart");
        word = removeAllMark(word);
        String kind = detectWordKind(context, word);
        ArrayList<String> list = new ArrayList();
        if (word.contains("/") || word.contains("\u2019") || word.contains("'") || word.contains("...")) {
            return list;
        }
        ArrayList<String> array = new ArrayList();
        if (kind.equals("article")) {
            array = getArticles(context);
        } else if (kind.equals("preposition")) {
            array = getPrepositions(context);
        } else if (kind.equals("modal")) {
            array = getModalVerbs(context);
        } else if (kind.equals("tobe")) {
            array = getToBe();
        } else if (kind.equals("question word")) {
            array = getQuestionWords();
        }
        if (!kind.equals(UNIDENTIFIED)) {
            array.remove(word.toLowerCase());
            list.addAll(array);
        }
        return list;
    }

    /**
     * The first matching check wins, so fixed groups take precedence over suffix heuristics and
     * noun suffixes over the rest; "kindness" ends in "ness" and yields "noun". Group lookups
     * compare exact case; only the question-word check lowercases.
     */
    public static String detectWordKind(Context context, String ustring)
    {
        ustring = removeAllMark(ustring);
        if (getArticles(context).contains(ustring)) {
            return "article";
        }
        if (getPrepositions(context).contains(ustring)) {
            return "preposition";
        }
        if (getModalVerbs(context).contains(ustring)) {
            return "modal";
        }
        if (getToBe().contains(ustring)) {
            return "tobe";
        }
        if (checkIfWordIsQuestionWord(ustring)) {
            return "question word";
        }
        if (checkIfWordHasNounTypicalSuffix(ustring)) {
            return "noun";
        }
        if (checkIfWordHasAdjTypicalSuffix(ustring)) {
            return "adjective";
        }
        if (checkIfWordHasVerbTypicalSuffix(ustring)) {
            return "adjective";
        }
        return UNIDENTIFIED;
    }

    private static ArrayList<String> getArticles(Context context)
    {
        return new ArrayList(WordListProvider.articleArray(context, false));
    }

    /**
     * Each entry is "singular-plural". The lowercased input is looked up in each pair and the
     * other form is returned, e.g. "Mice" gives "mouse". For same-form pairs like "sheep-sheep",
     * remove drops one copy and the remaining "sheep" is returned. Null means no entry matched.
     */
    static String getCoupleIrregularNoun(String ustring)
    {
        String[] nounArray = new String[]{"Trout-Trout", "Genus-Genera", "Focus-Foci", "Person-People", "Tooth-Teeth", "Curriculum-Curricula", "Mouse-Mice", "Wife-Wives", "Deer-Deer", "Vita-Vitae", "Quiz-Quizzes", "Index-Indices", "Datum-Data", "Aircraft-Aircraft", "Woman-Women", "Leaf-Leaves", "Fish-Fish", "Sheep-Sheep", "Singular-Plural", "Goose-Geese", "Tuna-Tuna", "Ellipsis-Ellipses", "Codex-Codies", "Lavra-Lavrae", "Erratum-Errata", "Oasis-Oases", "Ox-Oxen", "Swine-Swine", "Trout-Trout", "Analysis-Analyses", "Series-Series", "Child-Children", "Foot-feet", "Nebula-Nebulae", "Leaf-Leaves", "Diagnosis-Diagnoses", "Alumna-Alumnae"};
        ustring = ustring.toLowerCase();
        for (int i = 0; i < 37; i++) {
            List<String> forms = Arrays.asList(nounArray[i].toLowerCase().split("-"));
            if (forms.contains(ustring)) {
                ArrayList<String> otherForms = new ArrayList(forms);
                otherForms.remove(ustring);
                if (!otherForms.isEmpty()) {
                    return otherForms.get(0);
                }
                return ustring;
            }
        }
        return null;
    }

    /**
     * Concatenates the last n characters one at a time; callers keep n below the word length.
     */
    private static String getEndingNChar(int n, String ustring)
    {
        String str = null;
        for (int i = ustring.length() - n; i <= ustring.length() - 1; i++) {
            String c = Character.toString(ustring.charAt(i));
            if (str == null) {
                str = c;
            } else {
                str = str + c;
            }
        }
        return str;
    }

    private static ArrayList<String> getModalVerbs(Context context)
    {
        return new ArrayList(WordListProvider.modalVerbArray(context, false));
    }

    private static ArrayList<String> getPrepositions(Context context)
    {
        return new ArrayList(WordListProvider.prepArray(context, false));
    }

    private static ArrayList<String> getQuestionWords()
    {
        return new ArrayList(Arrays.asList(new String[]{"who", "what", "where", "which", "whose", "when"}));
    }

    private static ArrayList<String> getToBe()
    {
        return new ArrayList(WordListProvider.tobeVerbArray(false));
    }

    /**
     * With para true, uschar is appended before any trailing mark; otherwise as many characters as
     * uschar has are cut from the end and the mark is restored.
     */
    public static String paraTrueAddO_paraFalseRemove_WordEndByGivenChars(String ustring, boolean para, String uschar)
    {
        if (para) {
            return addCharToEnd(ustring, uschar);
        }
        return removeCharFromEndAndReAddMark(ustring, uschar);
    }

    /**
     * Appends the first trailing mark of ustring to uschar, e.g. ("runs?", "run") gives "run?".
     */
    public static String reAddMark(String ustring, String uschar)
    {
        for (String tag : new String[]{".", "?", "!", ",", ";"}) {
            if (ustring.endsWith(tag)) {
                return uschar + tag;
            }
        }
        return uschar;
    }

    /**
     * Removes these marks anywhere in the string, not only at the end, e.g. "well-known." becomes
     * "wellknown". replaceAll takes a regex, hence the escaped "." and "?".
     */
    public static String removeAllMark(String ustring)
    {
        return ustring.replaceAll("!", "").replaceAll(",", "").replaceAll("'", "").replaceAll("\\.", "").replaceAll("\\?", "").replaceAll("-", "").replaceAll(";", "");
    }

    private static String removeCharFromEndAndReAddMark(String ustring, String schar)
    {
        return reAddMark(ustring, removeCharsFromEndByLength(ustring, schar));
    }

    /**
     * Drops as many trailing characters as uschar has, without checking they match it: ("walked",
     * "ed") gives "walk" but ("cats", "ed") gives "ca". A suffix longer than the word gives "".
     */
    private static String removeCharsFromEndByLength(String ustring, String uschar)
    {
        ustring = removeAllMark(ustring);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < ustring.length(); i++) {
            builder.append(i < ustring.length() - uschar.length() ? Character.toString(ustring.charAt(i)) : "");
        }
        return builder.toString();
    }

    public static String removeSFromEnd(String ustring)
    {
        return removeCharFromEndAndReAddMark(ustring, "s");
    }

    /**
     * Swaps the ending by length and keeps the original mark, e.g. ("played.", "ed", "ing") gives
     * "play" + "ing" + "." = "playing.".
     */
    private static String replaceWordEndByGivenChars(String ustring, String ustring2, String uschar)
    {
        return reAddMark(ustring, removeCharsFromEndByLength(removeAllMark(ustring), ustring2) + uschar);
    }

    /**
     * Returns the trimmed, mark-stripped entries of unTitleList, in order; a null or empty array
     * gives a new empty list.
     */
    public static ArrayList<String> unTitleMethod(Context context, String[] unTitleList, ArrayList<String> KPTitle)
    {
        if (unTitleList == null || unTitleList.length == 0) {
            return new ArrayList();
        }
        ArrayList<String> unTitleList_2 = new ArrayList();
        for (String unTitle : unTitleList) {
            unTitle = StringUtils.safelyTrim(unTitle);
            // Blank entries and those already in KPTitle are skipped. The KPTitle check uses the
            // trimmed text, before removeAllMark is applied.
            if (!(unTitle.isEmpty() || KPTitle.contains(unTitle))) {
                unTitleList_2.add(removeAllMark(unTitle));
            }
        }
        return unTitleList_2;
    }
}
