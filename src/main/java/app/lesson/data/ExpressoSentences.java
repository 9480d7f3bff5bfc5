/*
 * Loads the fixed "English Common Expressions 2" sentence set through CachedDataLoader, numbers
 * and optionally filters it, and fills in translations and IPA from a static table keyed by
 * sentence text. Two pieces of static state are shared: translations, which translate fills
 * lazily, loadTranslations replaces and TranslatedSentencesCallback sets back to null, and the
 * topicTags cache. The asynchronous path in prepareSentencesAsync runs in order:
 * LoadTranslationsTask, then TranslationCallbackChain.onPostExecute starts LoadSentencesTask, then
 * SentencesReturnedCallback starts TranslateSentencesTask, then TranslatedSentencesCallback
 * delivers the list and clears the table. The synchronous and single-task entry points reuse the
 * same getSentences and translate steps.
 */
package app.lesson.data;

import android.content.Context;
import android.os.AsyncTask;

import app.quiz.ExampleTranslations;
import app.quiz.JsonAssetUtils;
import app.quiz.TopicTagSorter;
import app.quiz.SentenceProgress;
import app.quiz.AppPinGuard;
import app.quiz.AppConfig;
import app.quiz.SentenceFilter;
import app.quiz.CommonCodeRunner;
import app.quiz.SentenceArrays;
import app.quiz.PrefsHelper;

import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.content.model.TranslationSet;
import app.content.model.TopicTag;

import app.callback.SentenceCallback;
import app.callback.LoadListener;
import app.listener.ProgressListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class ExpressoSentences {

    public static HashMap<String, TranslationSet> translations;
    private static ArrayList<TopicTag> topicTags = new ArrayList<>();

    /**
     * Replaces the topic tag cache with one tag per distinct trimmed topic, each holding the
     * percentage of its sentences that count as learned.
     */
    static void buildTopicTags(Context context, ArrayList<Sentence> sentences) {
        topicTags = new ArrayList<>();

        // The first pass seeds every topic with zero counts, so the get calls in the second pass
        // never unbox null; a topic's translation is the topicTrans of the last sentence seen with
        // that topic.
        HashSet<String> tps = new HashSet<>();
        HashMap<String,String> tpsTrans = new HashMap<>();
        HashMap<String, Integer> counts = new HashMap<>();
        HashMap<String,Integer> learnedCounts = new HashMap<>();
        for (Sentence s : sentences) {
            tps.add(s.topic.trim());
            tpsTrans.put(s.topic.trim(), s.topicTrans);
            counts.put(s.topic.trim(),0);
            learnedCounts.put(s.topic.trim(),0);
        }

        for (Sentence s : sentences) {
            int count = counts.get(s.topic.trim());
            count = count + 1;
            counts.put(s.topic.trim(),count);

            // A sentence counts as learned when SentenceProgress reports progress for it.
            if (SentenceProgress.checkSentenceProgressInGeneral(context, s)) {
                int learnedCount = learnedCounts.get(s.topic.trim());
                learnedCount = learnedCount + 1;
                learnedCounts.put(s.topic.trim(), learnedCount);
            }
        }
        // The index follows HashSet iteration order, which is unspecified, so a tag's index is not
        // tied to its topic; getTopicTags sorts the tags alphabetically afterwards.
        int i = 0;
        for (String tp: tps) {
            // The division is integer division done before the float cast: 3 learned out of 7
            // gives 300/7 = 42, so 42.0. Every topic in tps has a count of at least 1, so the
            // divisor is never zero.
            TopicTag tag = TopicTag.createTopicTag(tp,tpsTrans.get(tp),(float) (  100*learnedCounts.get(tp)/counts.get(tp)), i );
            topicTags.add(tag);
            i++;
        }

    }

    /**
     * Returns the IPA when translationLanguage is "ipa", otherwise the table entry for the given
     * language, where null means the stored native-language preference with "english" as its
     * default; an unknown sentence yields "".
     */
    public static String translate(Context context, String expressoSentence, String translationLanguage) {
        String res = "";

        if (expressoSentence == null) {
            return  "";
        }

        AppPinGuard.pinThis("sentence translation feature: Place to add more language");
        // When the learning language matches the native language, only IPA requests go on to the
        // lookup.
        if (AppConfig.checkIfLearningLanguageIsTheSameWithSelectedNativeLanguage(context)) {
            if (!("ipa".equals(translationLanguage))) {
                return res;
            }
        }

        // The first call without a table loads it synchronously on the calling thread.
        if (translations==null) {
            loadTranslations(context,null);
        }

        try{

            translations.containsKey(expressoSentence);
            TranslationSet translationSet = translations.get(expressoSentence);

            // The lookup tries three keys in turn: the text as given, the trimmed text, then the
            // trimmed text with every period removed. For example, " Thank you. " misses, then
            // "Thank you." is tried, then "Thank you". Internal periods are removed as well.
            if (translationSet == null) {
                expressoSentence = expressoSentence.trim();
                translationSet = translations.get(expressoSentence);
            }

            if (translationSet==null) {
                expressoSentence = expressoSentence.replace(".","");
                translationSet = translations.get(expressoSentence);
            }

            if (translationLanguage!=null && translationLanguage.equals("ipa")) {

                if (translationSet!=null)
                    res =  translationSet.getIPA();
                return res;
            }

            // The null language is resolved only after the IPA branch, so IPA lookups never read
            // the preference.
            if (translationLanguage == null) {
                translationLanguage = PrefsHelper.getString(context, "pref key native language script code",
                        "english");
            }

            if (translationSet!=null)
                res =  translationSet.getContent(translationLanguage);

        } catch (Exception e) {

        }

        return res;
    }

    /**
     * Loads the full, unfiltered list on every call; with the flag set, every sentence is
     * translated, not only the one returned. An ID whose last underscore-separated piece is 12
     * returns element 11; a non-numeric tail throws NumberFormatException and a position past the
     * end throws IndexOutOfBoundsException.
     */
    public static Sentence getSentenceById(Context context, String sentenceID, boolean include_native_language_sentence ) {
        ArrayList<Sentence> sentences = ExpressoSentences.getSentences(context, null);

        if (include_native_language_sentence == true){
            for (Sentence sentence: sentences) {
                sentence.sentenceContent_translation = translate(context, sentence.sentenceContent, null);
                // An example translation, when one exists, replaces the table translation.
                if (ExampleTranslations.checkExisted(context, sentence.sentenceContent)) {
                    sentence.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(context, sentence.sentenceContent, null);
                }
            }
        }

        // the ID ends with the 1-based position of the sentence
        return sentences.get((Integer.parseInt(sentenceID.split("_")[sentenceID.split("_").length - 1]))-1);
    }

    /**
     * Runs only the sentence load; any translate call inside the task loads the table lazily on
     * the background thread.
     */
    public static void loadSentencesAsync(Context context, SentenceFilter.FilterModal sf, boolean forTranslation, LoadListener listener, SentenceCallback callback) {
        new LoadSentencesTask(new WeakReference(context), sf,forTranslation,listener,callback).execute();

    }

    /**
     * doInBackground loads, converts to an array and optionally translates; onPostExecute runs on
     * the UI thread, notifies the listener first, then hands the list to the callback, which must
     * be non-null.
     */
    static class LoadSentencesTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference context;
        private final SentenceCallback callback;
        private SentenceFilter.FilterModal filter;
        private boolean includeTranslation;
        private Sentence[] sentences;
        private final LoadListener listener;

        public LoadSentencesTask(WeakReference context, SentenceFilter.FilterModal filter, boolean includeTranslation, LoadListener listener, SentenceCallback readyListener) {
            this.context = context;
            this.listener = listener;
            this.callback = readyListener;
            this.filter = filter;
            this.includeTranslation = includeTranslation;
        }

        @Override
        protected Void doInBackground(Void... values) {
            ArrayList<Sentence> s = ExpressoSentences.getSentences((Context)context.get(), filter);
            Sentence[] sentences = SentenceArrays.sentencesListAsArray(s);
            // Kept in the field because onPostExecute returns this array, not the local list.
            this.sentences = sentences;
            if (includeTranslation) {
                for (Sentence sentence: sentences) {
                    sentence.sentenceContent_translation = translate((Context)context.get(), sentence.sentenceContent, null);
                    if (ExampleTranslations.checkExisted((Context)context.get(), sentence.sentenceContent)) {
                        sentence.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation((Context)context.get(), sentence.sentenceContent, null);
                    }
                }

            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener!=null) listener.onPreExecute();

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (listener!=null) listener.onPostExecute();
            callback.returnSentences(SentenceArrays.sentenceArrToList(sentences));
        }
    }

    /**
     * The numeric SentenceSet arguments and CachedDataLoader's parameters are passed through as
     * they stand; the loader returns the sentences in asset order, or null.
     */
    public static ArrayList<Sentence> getSentences(Context context, SentenceFilter.FilterModal filter) {

        SentenceSet sentenceset = new SentenceSet("","English Common Expressions 2",new int[]{1,2},0,
                "_data_EnglishCommonSentencesByTopic_Expresso","",46,1
                ,-1,1);

        Sentence[] sentences = CachedDataLoader.loadData(context,"","","","English Common Expressions 2","expresso_",false,sentenceset,sentenceset.contentPositions,
                sentenceset.audioPosition,sentenceset.firstJsonFileName,
                sentenceset.secondJsonFileName, null, null);

        if (sentences != null) {

            // IDs are reassigned on each load: sentenceID is the 0-based index and the standard ID
            // uses the 1-based position with the "expresso_" prefix, which is the position
            // getSentenceById subtracts 1 from.
            for (int i = 0; i < sentences.length; i++) {
                sentences[i].setSentenceID(i);
                sentences[i].setStandardID(context,"expresso_",i+1);
            }

            if (filter !=null) {
                ArrayList<Sentence> sentencesAfterFiltering = new ArrayList<>();
                for (Sentence sentence: sentences) {
                    // A criterion containing "; " is a list of topics matched to the trimmed
                    // topic, whatever the filter kind; a sentence is added once per matching
                    // entry, so a repeated topic duplicates it.
                    if (filter.filterCriterion.contains("; ") ) {
                        String[] topics = filter.filterCriterion.split("; ");
                        for (String topic: topics) {
                            if (sentence.topic.trim().equals(topic))
                                sentencesAfterFiltering.add(sentence);
                        }
                    } else {
                        // The two filter kinds are checked separately; any other kind without "; "
                        // in its criterion keeps no sentences.
                        if (filter.kind.equals("predefined topic") && (sentence.topic.trim().equals(filter.filterCriterion))){
                            sentencesAfterFiltering.add(sentence);
                        }

                        // The index filter reads filterCriterion_targetIndex, not filterCriterion,
                        // and leaves the decision to SentenceFilter.
                        if (filter.kind.equals("filter by listening/practice index") && SentenceFilter.actionCheckSentenceByTargetIndex(context,sentence,filter.filterCriterion_targetIndex)){
                            sentencesAfterFiltering.add(sentence);
                        }
                    }

                }

                return sentencesAfterFiltering;
            }
            // Without a filter the whole array is returned as a new, modifiable list.
            return new ArrayList<>(Arrays.asList(sentences));
        }
        // A null result from the loader becomes an empty list.
        return new ArrayList<>();
    }

    /**
     * Returns a fixed two-element array; the context is not read.
     */
    public static String[] getSourceFileNames(Context context) {
        String source1 = "_superSmartOptionData_EnglishSentenceExpresso_useECID(diceCoefficient).txt";
        String source2 = "";
        return new String[]{source1,source2};
    }

    /**
     * The cache is built from the full, unfiltered list only when it is null or empty. The tags
     * are sorted on every call, and the sorted list is stored back into the cache.
     */
    public static ArrayList<TopicTag> getTopicTags(Context context) {

        if (ExpressoSentences.topicTags ==null || ExpressoSentences.topicTags.isEmpty()) {
            buildTopicTags(context, ExpressoSentences.getSentences(context, null));
        }
        topicTags = TopicTagSorter.sortTopicTagByAlphabet(ExpressoSentences.topicTags);
        return topicTags;
    }

    /**
     * In this chain the caller's listener gets onPreExecute three times, once per task, and
     * onPostExecute twice, because LoadTranslationsTask's completion goes to the chain and is not
     * forwarded.
     */
    public static void prepareSentencesAsync(Context context, SentenceFilter.FilterModal sf, boolean forTranslation, LoadListener listener, SentenceCallback callback) {

        new LoadTranslationsTask(new WeakReference(context), new TranslationCallbackChain(
                listener,context,sf,forTranslation,callback)).execute();
    }

    /**
     * Reads and parses the translation asset and builds a new table on the calling thread,
     * replacing any existing table; the ProgressListener is passed to the table builder.
     */
    public static void loadTranslations(Context context, ProgressListener listener) {
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");
        translations = CommonCodeRunner.buildExpressoTranslationTable(context,
                JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context,
                        "_translationData_CommonEnglishSentenceByTopicExpresso2.json")),listener);

    }

    /**
     * Only loads the table; its listener is the TranslationCallbackChain, whose onPostExecute
     * starts the next stage.
     */
    private static class LoadTranslationsTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference context;
        private final LoadListener listener;

        public LoadTranslationsTask(WeakReference context, LoadListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... values) {
            loadTranslations((Context)context.get(),null);
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener!=null) listener.onPreExecute();

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (listener!=null) listener.onPostExecute();
        }
    }

    /**
     * Runs synchronously on the caller's thread and always reloads the table first. It also fills
     * the topic translation and IPA, and the table stays set afterwards.
     */
    public static ArrayList<Sentence> getSentencesWithTranslations(Context context, SentenceFilter.FilterModal sf){
        ArrayList<Sentence> res;
        res = getSentences(context,sf);
        loadTranslations(context,null);
        for (Sentence sentence: res) {
            sentence.sentenceContent_translation = translate(context, sentence.sentenceContent, null);
            sentence.topicTrans = translate(context, sentence.topic, null);
            sentence.sentenceIPA = translate(context, sentence.sentenceContent, "ipa");
            if (ExampleTranslations.checkExisted(context, sentence.sentenceContent)) {
                sentence.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(context, sentence.sentenceContent, null);
            }
        }
        return res;

    }

    /**
     * Translates the given Sentence objects in place: content, then topic, then IPA. The callback
     * therefore receives the same objects that were passed in.
     */
    static class TranslateSentencesTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference contextRef;
        private final SentenceCallback callback;
        private Sentence[] sentences;
        private final LoadListener listener;

        TranslateSentencesTask(WeakReference context, Sentence[] sentences, LoadListener listener, SentenceCallback readyListener) {
            this.contextRef = context;
            this.listener = listener;
            this.callback = readyListener;
            this.sentences = sentences;
        }

        @Override
        protected Void doInBackground(Void... values) {
            for (Sentence sentence: sentences) {
                sentence.sentenceContent_translation = translate((Context)contextRef.get(), sentence.sentenceContent, null);
                // The example translation overrides the table result; the topic and IPA lookups
                // that follow are not affected by it.
                if (ExampleTranslations.checkExisted((Context)contextRef.get(), sentence.sentenceContent)) {
                    sentence.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation((Context)contextRef.get(),
                            sentence.sentenceContent, null);
                }
                sentence.topicTrans = translate((Context)contextRef.get(), sentence.topic, null);
                sentence.sentenceIPA = translate((Context)contextRef.get(), sentence.sentenceContent, "ipa");
            }
            return null;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener!=null) listener.onPreExecute();

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (listener!=null) listener.onPostExecute();
            callback.returnSentences(SentenceArrays.sentenceArrToList(sentences));
        }
    }

}
