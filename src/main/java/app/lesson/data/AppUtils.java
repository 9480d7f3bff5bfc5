package app.lesson.data;

import android.content.Context;
import android.os.AsyncTask;

import app.content.model.QuizOption;
import app.content.model.Sentence;
import app.quiz.ContentSettings;
import app.quiz.JsonAssetUtils;
import app.quiz.PrefsHelper;
import app.quiz.SentenceFilter;
import app.quiz.StringUtils;
import app.quiz.TranslationUtil;
import app.quiz.WordFormUtils;
import app.study.lang.core.listener.AsyncTaskListener;
import app.study.lang.core.listener.OptionsCallback;
import app.study.lang.core.listener.StringArrayCallback;
import app.text.TextSplitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.function.Function;

/**
 * Text helpers of the sentence model and the quiz, and the loaders of a quiz question's options.
 */
public class AppUtils {

    /** The switch to show the pronunciation (romanisation or IPA) in place of the script; off by default. */
    public static boolean isIpaEnabled(Context context) {
        // Read on every call, so a change in settings applies at once.
        return PrefsHelper.getBoolean(context, "pref key show ipa", false);
    }

    /** The characters of a word. */
    public static String[] splitWords(Context context, String word) {
        return TextSplitter.splitWordToParts(context, word);
    }

    /** The parts of the sentence before and after the first place of word; the whole sentence when it isn't there. */
    public static String[] splitAroundBlank(Sentence sentence, String word) {
        // An empty word would match at 0, so it is treated as missing.
        int at = word.isEmpty() ? -1 : sentence.sentenceContent.indexOf(word);
        if (at < 0) return new String[]{sentence.sentenceContent};
        return new String[]{sentence.sentenceContent.substring(0, at), sentence.sentenceContent.substring(at + word.length())};
    }

    /** The sentence text that the question kinds split: light normalisation of quotes and spaces. */
    public static String formatSentenceForQuiz(Context context, String text) {
        return StringUtils.editTextALittleBitToCompare(text);
    }

    /** The words of a sentence, as the answer pieces. */
    public static String[] splitIntoWords(Context context, String text) {
        return TextSplitter.splitToWords(context, text);
    }

    /** The pieces of a sentence to put in order. */
    public static String[] splitSentenceForRearranging(Context context, String text) {
        return splitIntoWords(context, text);
    }

    /** The pieces to pick for a word (its characters) or a phrase (its words). */
    public static String[] splitIntoCharacters(Sentence sentence, String word) {
        // Splits on single spaces, so "look up" gives ["look", "up"] and "cat" gives ["c", "a",
        // "t"].
        return word.contains(" ") ? word.split(" ") : word.split("");
    }

    /** The sentence load option of this build: its series' special filter, or null for all sentences. */
    public static SentenceFilter.FilterModal getSentenceLoadOption() {
        return ContentSettings.getSpecialFilter(null);
    }

    /** The language the smart options are shown in; the native language unless chosen. */
    public static String getSmartOptionMode(Context context) {
        return PrefsHelper.getString(context, "pref key smart option mode", TranslationUtil.getSelectedNativeLanguage(context));
    }

    /**
     * One wrong option from another sentence of the pool: its word when text is the learning word
     * or its meaning (a meaning asks for a word), else its sentence.
     */
    public static void loadSentenceOptions(Context context, Sentence sentence, String text, ArrayList<Sentence> pool, AsyncTaskListener listener, OptionsCallback callback) {
        // A null text never counts as the word or its meaning, so sentences are offered.
        boolean word = text != null && (text.equals(sentence.subDataInGeneral.word) || text.equals(sentence.subDataInGeneral.wordMeaning));
        loadOption(sentence, text, pool, null, s -> word ? s.subDataInGeneral.word : s.getSentence(context), callback);
    }

    /** One wrong option: another sentence's translation. */
    public static void loadTranslationOptions(Context context, Sentence sentence, String text, ArrayList<Sentence> pool, AsyncTaskListener listener, OptionsCallback callback) {
        loadOption(sentence, text, pool, null, s -> s.getSentenceWhichIsTheSecondLanguage(context), callback);
    }

    /** One wrong option: another sentence's text. */
    public static void loadNativeScriptOptions(Context context, Sentence sentence, String text, ArrayList<Sentence> pool, AsyncTaskListener listener, OptionsCallback callback) {
        loadOption(sentence, text, pool, null, s -> s.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(context), callback);
    }

    /**
     * One wrong option: a sentence that the collection's smart-option table lists as similar (any
     * other one when none is), in the smart option language.
     */
    public static void loadSmartTranslationOptions(Context context, Sentence sentence, String text, ArrayList<Sentence> pool, AsyncTaskListener listener, OptionsCallback callback) {
        String mode = getSmartOptionMode(context);
        loadOption(sentence, text, pool, getSimilarCodes(context, sentence),
                s -> s.getCollectionTranslation(context, s.extraSentenceCollectionCode, mode), callback);
    }

    /** The phrase (spaces as hyphens) with other forms of it and other sentences' phrases, shuffled; null with no other. */
    public static void loadWordOptions(Context context, Sentence sentence, String phrase, ArrayList<Sentence> pool, AsyncTaskListener listener, StringArrayCallback callback) {
        // The option list is built off the main thread, and the callback runs on it.
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... voids) {
                // The set drops repeated options and keeps the order they were added in.
                LinkedHashSet<String> options = new LinkedHashSet<>();
                // "look up" becomes "look-up". The right answer goes in first, before the shuffle.
                options.add(phrase.replaceAll(" ", "-"));
                options.addAll(WordFormUtils.createAListOrDifferedWords(context, phrase));
                for (Sentence other : pool) {
                    String p = other.subDataInGeneral.phraseAppearedInSentence;
                    // Pool phrases are added only while there are fewer than 4 options. The forms
                    // from WordFormUtils are added with no limit.
                    if (p != null && options.size() < 4) options.add(p.replaceAll(" ", "-"));
                }
                ArrayList<String> list = new ArrayList<>(options);
                Collections.shuffle(list);
                // Null when nothing but the phrase itself is left.
                return list.size() > 1 ? list.toArray(new String[0]) : null;
            }

            @Override
            protected void onPostExecute(String[] options) {
                callback.returnValue(options);
            }
        }.execute();
    }

    /** The codes of the sentences similar to this one, from the lines "code:code,code" of its collection's table. */
    private static ArrayList<String> getSimilarCodes(Context context, Sentence sentence) {
        String[] files;
        // A switch on a String throws on null, so the collection code must be set. An unknown
        // collection yields no codes, and the options are then random.
        switch (sentence.extraSentenceCollectionCode) {
            case "2000 Commonly Used Sentences": files = CommonSentences.getSmartOptionFiles(context); break;
            case "English Common Expressions 1": files = ExpressionRepository.getSuperSmartOptionFiles(context); break;
            case "English Common Expressions 2": files = ExpressoSentences.getSourceFileNames(context); break;
            case "English Common Sentence Pattern": files = SentenceHelper.getDataFileNames(context); break;
            default: files = new String[0];
        }
        ArrayList<String> codes = new ArrayList<>();
        for (String file : files) {
            // Empty file names and null tables are skipped.
            String table = file.isEmpty() ? null : JsonAssetUtils.loadJSONFromAsset(context, file);
            if (table == null) continue;
            for (String line : table.split("\n")) {
                // The colon keeps code "12" from matching a line for "123".
                if (line.startsWith(sentence.smartOptionSentenceCode + ":")) {
                    // "12:40,7" gives "40" and "7". The entries are not trimmed, so they must have
                    // no space after the commas.
                    Collections.addAll(codes, line.substring(line.indexOf(':') + 1).trim().split(","));
                }
            }
        }
        return codes;
    }

    /**
     * In the background, takes the first sentence of the pool (those with the similar codes first,
     * the rest shuffled) whose field is not empty and differs from the question's; null with none.
     */
    private static void loadOption(Sentence sentence, String text, ArrayList<Sentence> pool, ArrayList<String> similarCodes,
                                   Function<Sentence, String> field, OptionsCallback callback) {
        new AsyncTask<Void, Void, QuizOption[]>() {
            @Override
            protected QuizOption[] doInBackground(Void... voids) {
                // A copy, so the caller's pool keeps its order.
                ArrayList<Sentence> candidates = new ArrayList<>(pool);
                Collections.shuffle(candidates);
                if (similarCodes != null) {
                    // List.sort is stable. Similar sentences move to the front, and both groups
                    // keep their shuffled order.
                    candidates.sort((a, b) -> Boolean.compare(!similarCodes.contains(a.smartOptionSentenceCode), !similarCodes.contains(b.smartOptionSentenceCode)));
                }
                // The question's own value; an option equal to it is never offered.
                String own = field.apply(sentence);
                for (Sentence other : candidates) {
                    // The question's sentence is skipped by identity. A different object with the
                    // same value is caught by the equals check below.
                    String option = other == sentence ? null : field.apply(other);
                    if (option != null && !option.trim().isEmpty() && !option.equals(own) && !option.equals(text)) {
                        return new QuizOption[]{new QuizOption(option, other)};
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(QuizOption[] options) {
                // Null when no candidate qualified; the callback must handle that.
                callback.returnValue(options);
            }
        }.execute();
    }
}
