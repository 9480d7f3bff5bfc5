/*
 * Picks the sentences a quiz kind can use and pulls words of one grammatical kind out of a
 * sentence's text. getSentencesInBackground narrows the input by the load option, then by group,
 * then by the kind's filter name. For the word-kind filters, fits calls the same public
 * get*ArrayInSentence methods that the fill-in questions use, so a sentence passes only when at
 * least one blank can be made from it. The word methods split the text on spaces, strip marks
 * around each token and test the lowercased word against word lists or detected word kinds. The
 * PlusSomeOther variants add related words as extra choices and shuffle them.
 */
package app.quiz;

import android.content.Context;
import android.os.AsyncTask;

import app.content.model.Sentence;
import app.listener.SentenceListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Picks the sentences a quiz kind can use, and the words of one word kind in a sentence: those
 * are the blanks of the fill-in questions, and with a few others of the same kind their choices.
 */
public class SentenceRepository {

    /**
     * Off the main thread, keeps the sentences of the group ("All sentences", "Bookmarked", "Topic:
     * <topic>" or a group name) that the load option and the kind's filter allow, and hands a new
     * list to the callback on the main thread.
     */
    public static void getSentencesInBackground(final Context context, boolean reload, final ArrayList<Sentence> sentences, final String filterEnum,
                                                final String group, final SentenceListCallback callback, final SentenceFilter.FilterModal loadOption) {
        // doInBackground runs on a worker thread and onPostExecute on the main thread. When
        // loadOption is null, the caller's list is read directly, so it must stay unchanged until
        // the callback fires.
        new AsyncTask<Void, Void, List<Sentence>>() {
            @Override
            protected List<Sentence> doInBackground(Void... voids) {
                // filterByFilterModal builds a new list, so the input is not changed here.
                ArrayList<Sentence> list = loadOption == null ? sentences : SentenceFilter.filterByFilterModal(context, sentences, loadOption);
                ArrayList<Sentence> result = new ArrayList<>();
                for (Sentence sentence : list) {
                    // A null filterEnum, which getFilterEnumByQuestionKind returns for kinds with
                    // no rule, keeps every sentence in the group. The word-kind filters scan the
                    // whole sentence text, so they are the costly part of this loop.
                    if (inGroup(context, sentence, group) && (filterEnum == null || fits(context, sentence, filterEnum))) result.add(sentence);
                }
                return result;
            }

            @Override
            protected void onPostExecute(List<Sentence> result) {
                // The callback always gets a list, which is empty when nothing matched, and never
                // gets null.
                callback.takeAction(result);
            }
        }.execute();
    }

    private static boolean inGroup(Context context, Sentence sentence, String group) {
        // A null group is treated the same as "All sentences".
        if (group == null || group.equals("All sentences")) return true;
        if (group.equals("Bookmarked")) {
            return BookmarkHelper.containedSentence(BookmarkHelper.getBookmarkKeyForWordsSeries(), context, sentence.getSentenceSpecificID());
        }
        // The topic after the prefix is compared exactly and untrimmed, unlike SentenceFilter,
        // which trims. For example, "Topic: Travel" keeps only sentences whose topic is exactly
        // "Travel".
        if (group.startsWith("Topic: ")) return sentence.topic.equals(group.substring("Topic: ".length()));
        // Any other group name must equal the sentence's customLessonOrGroupDividedBy10Item value.
        return group.equals(sentence.customLessonOrGroupDividedBy10Item);
    }

    /** The filters of QuestionKindStore.getFilterEnumByQuestionKind. */
    private static boolean fits(Context context, Sentence sentence, String filterEnum) {
        String text = sentence.sentenceContent;
        switch (filterEnum) {
            case "learning word": return sentence.subDataInGeneral.word != null && sentence.subDataInGeneral.wordMeaning != null;
            case "learning word in sentence": return sentence.checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(context);
            // The phrase must be present and also appear as a substring of the sentence's content.
            case "phrase in sentence": return sentence.subDataInGeneral.phraseAppearedInSentence != null && text.contains(sentence.subDataInGeneral.phraseAppearedInSentence);
            case "grammar": return sentence.subDataForGrammarInUsePackage != null;
            // Each word-kind filter passes when the extraction finds at least one word of that
            // kind.
            case "preposition": return getPrepositionArrayInSentence(context, text).length > 0;
            case "adjective": return getAdjArrayInSentence(context, text).length > 0;
            case "noun": return getNounArrayInSentence(context, text).length > 0;
            case "adverb": return getAdverbArrayInSentence(context, text).length > 0;
            case "verb": return getVerbArrayInSentence(context, text).length > 0;
            case "modal verb": return getModalVerbArrayInSentence(context, text).length > 0;
            case "be verb": return getToBeVerbArrayInSentence(context, text).length > 0;
            case "article": return getArticleArrayInSentence(context, text).length > 0;
            // An unknown filter name lets the sentence through.
            default: return true;
        }
    }

    /** The words of the sentence (split on spaces, marks around them stripped) of the kind, in order. */
    private static String[] wordsOfKind(Context context, String sentence, String kind) {
        ArrayList<String> words = new ArrayList<>();
        // Splitting on single spaces gives empty tokens between double spaces. They become empty
        // after stripping and are skipped below.
        for (String token : sentence.split(" ")) {
            String word = StringUtils.removeSubCharacterForSpecialCase_Word(token);
            if (!word.isEmpty() && isOfKind(context, word, kind)) words.add(word);
        }
        return words.toArray(new String[0]);
    }

    private static boolean isOfKind(Context context, String word, String kind) {
        // Only the lookup is lowercased. The stripped word keeps its original case in the result.
        String lower = word.toLowerCase();
        switch (kind) {
            case "preposition": return WordListProvider.prepArray(context, false).contains(lower);
            case "article": return WordListProvider.articleArray(context, false).contains(lower);
            case "modal verb": return WordListProvider.modalVerbArray(context, false).contains(lower);
            case "be verb": return WordListProvider.tobeVerbArray(false).contains(lower);
            case "adverb": return WordListProvider.advArr().contains(lower);
            // A noun is accepted if it is in the noun bank or if its detected kind is "noun".
            case "noun": return NounWordBank.nounArray().contains(lower) || WordFormUtils.detectWordKind(context, lower).equals("noun");
            case "adjective": return WordFormUtils.detectWordKind(context, lower).equals("adjective");
            default: // verb: an irregular verb form, or a regular past form
                // "played" counts because it is longer than three letters and ends in "ed". "red"
                // does not count because it has only three letters.
                return !IrregularVerbHelper.check(lower).isEmpty() || (lower.length() > 3 && lower.endsWith("ed"));
        }
    }

    /** The words of the kind in the sentence, plus up to three other forms or words of the same kind for each, shuffled. */
    private static String[] plusSomeOther(Context context, String sentence, String kind) {
        // Keeps the first-seen order while dropping repeats, such as a word used twice in the
        // sentence or an alternative equal to a word already added.
        LinkedHashSet<String> choices = new LinkedHashSet<>();
        for (String word : wordsOfKind(context, sentence, kind)) {
            choices.add(word);
            ArrayList<String> others = WordFormUtils.createAListOrDifferedWords(context, word);
            // Shuffling before taking at most three gives different alternatives on each call.
            Collections.shuffle(others);
            for (int i = 0; i < others.size() && i < 3; i++) choices.add(others.get(i));
        }
        ArrayList<String> list = new ArrayList<>(choices);
        // The final shuffle keeps the sentence's own words from sitting in predictable positions
        // among the choices.
        Collections.shuffle(list);
        return list.toArray(new String[0]);
    }

    public static String[] getPrepositionArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "preposition"); }

    public static String[] getPrepositionArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "preposition"); }

    public static String[] getAdjArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "adjective"); }

    public static String[] getAdjArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "adjective"); }

    public static String[] getNounArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "noun"); }

    public static String[] getNounArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "noun"); }

    public static String[] getAdverbArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "adverb"); }

    public static String[] getAdverbArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "adverb"); }

    public static String[] getVerbArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "verb"); }

    public static String[] getVerbArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "verb"); }

    public static String[] getModalVerbArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "modal verb"); }

    public static String[] getModalVerbArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "modal verb"); }

    public static String[] getToBeVerbArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "be verb"); }

    public static String[] getToBeVerbArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "be verb"); }

    public static String[] getArticleArrayInSentence(Context context, String sentence) { return wordsOfKind(context, sentence, "article"); }

    public static String[] getArticleArrayInSentencePlusSomeOther(Context context, String sentence) { return plusSomeOther(context, sentence, "article"); }
}
