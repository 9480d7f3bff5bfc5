/*
 * Loads the common English sentence-pattern set, narrows it by topic or by listening/practice
 * index, and attaches translations, IPA and example translations from a static lookup table.
 * Synchronous helpers such as loadSentenceList, translate and loadSentencesWithTranslation do the
 * work, while three AsyncTasks run it off the main thread. loadSentencesAndTranslate chains them:
 * LoadTranslationTask fills the table, FilteredLoadCallback starts LoadSentencesTask,
 * FilterSentencesCallback starts TranslateSentencesTask, and TopicTagCallback builds tags,
 * delivers the list and clears the table. The translations map and the topic tag list are static
 * and shared by every caller.
 */
package app.lesson.data;

import android.content.Context;
import android.os.AsyncTask;

import app.callback.LoadListener;
import app.listener.ProgressListener;
import app.callback.SentenceCallback;
import app.quiz.PrefsHelper;
import app.quiz.CommonCodeRunner;
import app.quiz.ExampleTranslations;
import app.quiz.AppPinGuard;
import app.quiz.JsonAssetUtils;
import app.quiz.AppConfig;
import app.quiz.SentenceArrays;
import app.quiz.SentenceFilter;
import app.quiz.SentenceProgress;
import app.quiz.TopicTagSorter;
import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.content.model.TopicTag;
import app.content.model.TranslationSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class SentenceHelper {
    /**
     * Keyed by sentence or topic text; null means not loaded, and translate loads it on demand.
     * TopicTagCallback resets it to null after each chained load, so the next lookup reads the
     * asset again.
     */
    public static HashMap<String, TranslationSet> translations;
    /**
     * Cache for getTopicTags; buildTopicTags replaces the whole list.
     */
    private static ArrayList<TopicTag> topicTags;

    /**
     * Groups sentences by trimmed topic, records a display translation, a total count and a
     * learned count for each topic, and turns each topic into a tag whose progress is the learned
     * percentage.
     */
    static void buildTopicTags(Context context, ArrayList<Sentence> filteredSentences) {
        topicTags = new ArrayList<>();
        HashSet<String> uniques = new HashSet<>();
        HashMap<String, String> transMap = new HashMap<>();
        HashMap<String, Integer> countTotal = new HashMap<>();
        HashMap<String, Integer> countLearned = new HashMap<>();
        // First pass registers every topic with zero counts, so the second pass can unbox counts
        // without null checks; the topicTrans of the last sentence seen for a topic is the one
        // kept.
        for (Sentence s : filteredSentences) {
            uniques.add(s.topic.trim());
            transMap.put(s.topic.trim(), s.topicTrans);
            countTotal.put(s.topic.trim(), 0);
            countLearned.put(s.topic.trim(), 0);
        }
        // Each sentence adds one to its topic total and, when SentenceProgress reports it learned,
        // one to the learned count.
        for (Sentence s : filteredSentences) {
            int topicCount = countTotal.get(s.topic.trim());
            countTotal.put(s.topic.trim(), topicCount + 1);
            if (SentenceProgress.checkSentenceProgressInGeneral(context, s)) {
                countLearned.put(s.topic.trim(), countLearned.get(s.topic.trim()) + 1);
            }
        }
        int i = 0;
        for (String topic : uniques) {
            // Integer division happens before the float cast: 2 learned of 3 gives 200 / 3 = 66,
            // so 66.0. Every topic has a total of at least one, so there is no division by zero.
            // The index i follows HashSet iteration order, which is not defined; getTopicTags
            // sorts afterwards.
            topicTags.add(TopicTag.createTopicTag(topic,
                    transMap.get(topic),
                    (float) ((countLearned.get(topic) * 100) / countTotal.get(topic)),
                    i));
            i++;
        }
    }

    /**
     * Returns the translation in the given script code, the IPA when format is "ipa", or the
     * translation in the preferred native script when format is null; a miss or an exception
     * yields an empty string.
     */
    public static String translate(Context context, String originalSen, String format) {
        if (originalSen == null) return "";
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");
        // in case using a learning language same as native language then no need to translate
        if (AppConfig.checkIfLearningLanguageIsTheSameWithSelectedNativeLanguage(context)
                && !"ipa".equals(format)) {
            return "";
        }

        // Lazy load on the calling thread; after TopicTagCallback clears the map, the next call
        // pays for a full reload.
        if (translations == null) {
            loadTranslations(context, null);
        }

        TranslationSet translation = null;
        // Any exception, including a NullPointerException if the map is still null after loading,
        // falls through to the empty string below.
        try {
            translations.containsKey(originalSen);
            translation = translations.get(originalSen);

            // Lookups go exact text, then trimmed text, then trimmed text with every period
            // removed, so "  Good morning. " can match the key "Good morning".
            if (translation == null) {
                originalSen = originalSen.trim();
                translation = translations.get(originalSen);
            }

            if (translation == null) {
                String abbreviatedForm = originalSen.replace(".", "");
                translation = translations.get(abbreviatedForm);
            }

            // Checked before the content lookup, so IPA never depends on the script preference.
            if (format != null && format.equals("ipa")) {
                if (translation != null)
                    return translation.getIPA();
                else
                    return "";
            }

            // The preference key and its "english" default apply only when no format was passed.
            return translation == null ? "" : translation.getContent(format == null
                    ? PrefsHelper.getString(context, "pref key native language script code", "english")
                    : format);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Loads the full, unfiltered list, optionally translating every sentence, and picks one by the
     * number after the last underscore of id, read as a 1-based position: "common_pattern_5" gives
     * index 4. A non-numeric suffix throws NumberFormatException and a number outside 1..size
     * throws IndexOutOfBoundsException.
     */
    public static Sentence getSentenceAt(Context context, String id, boolean isNeedTrans) {
        ArrayList<Sentence> listS = loadSentenceList(context, null);
        if (isNeedTrans) {
            for (Sentence s : listS) {
                s.sentenceContent_translation = translate(context, s.sentenceContent, null);
                // An example translation, when one exists, replaces the table translation.
                if (ExampleTranslations.checkExisted(context, s.sentenceContent)) {
                    String exTrans = ExampleTranslations.getExampleSentenceTranslation(context, s.sentenceContent, null);
                    s.sentenceContent_translation = exTrans;
                }
            }
        }

        return listS.get(Integer.parseInt(id.split("_")[id.split("_").length - 1]) - 1);
    }

    /**
     * Returns at once; results reach callback on the main thread, after listener.onPostExecute.
     */
    public static void loadSentencesAsync(Context context,
                                                      SentenceFilter.FilterModal sentenceFilter,
                                                      boolean isNeedTrans,
                                                      LoadListener listener,
                                                      SentenceCallback callback) {
        LoadSentencesTask loadTask = new LoadSentencesTask(new WeakReference<>(context),
                sentenceFilter, isNeedTrans, listener, callback);

        loadTask.execute();
    }

    /**
     * Builds the sentence array through CachedDataLoader with fixed set parameters, numbers each
     * sentence, and optionally filters; returns an empty list when the loader returns null.
     */
    public static ArrayList<Sentence> loadSentenceList(Context context, SentenceFilter.FilterModal sentenceFilter) {
        SentenceSet currentSentenceSet = new SentenceSet(
                "",
                "English Common Sentence Pattern",
                new int[]{
                        1,
                        2,
                },
                0,
                "_data_EnglishCommonSentencePattern_AlexMorgan",
                "",
                46,
                1,
                -1,
                1
        );

        Sentence[] transSentenceArr;
        transSentenceArr = CachedDataLoader.loadData(context,
                "", "",
                "", "English Common Sentence Pattern",
                "common_pattern_",
                false,
                currentSentenceSet,
                currentSentenceSet.contentPositions,
                currentSentenceSet.audioPosition,
                currentSentenceSet.firstJsonFileName,
                currentSentenceSet.secondJsonFileName,
                null, null);

        if (transSentenceArr != null) {

            //creat global sentence ID array
            //creat global unique sentence id
            for (int select = 0; select < transSentenceArr.length; select++) {
                // Numbering happens before filtering, so IDs reflect position in the full set: the
                // third sentence gets sentence ID 2 and standard number 3 even if it is the only
                // one kept.
                transSentenceArr[select].setSentenceID(select);
                transSentenceArr[select].setStandardID(context, "common_pattern_", select + 1);
            }
            if (sentenceFilter != null) {
                //filter by modal
                ArrayList<Sentence> filterResult = new ArrayList<>();

                for (int i = 0; i < transSentenceArr.length; i++) {
                    // A criterion containing "; " is treated as a topic list whatever the filter
                    // kind: "Greetings; Travel" keeps sentences whose trimmed topic equals either
                    // part. A sentence is added once per matching part, so a topic repeated in the
                    // criterion adds it twice.
                    if (sentenceFilter.filterCriterion.contains("; ")) {
                        String[] multipleTopic = sentenceFilter.filterCriterion.split("; ");
                        for (String topic :
                                multipleTopic) {
                            if (transSentenceArr[i].topic.trim().equals(topic)) {
                                filterResult.add(transSentenceArr[i]);
                            }
                        }
                    } else {
                        // Without "; " the kind decides: an exact trimmed-topic match, or a check
                        // against filterCriterion_targetIndex. Any other kind keeps nothing.
                        if (sentenceFilter.kind.equals("predefined topic")) {
                            if (transSentenceArr[i].topic.trim().equals(sentenceFilter.filterCriterion)) {
                                filterResult.add(transSentenceArr[i]);
                            }
                        }
                        if (sentenceFilter.kind.equals("filter by listening/practice index")) {
                            if (SentenceFilter.actionCheckSentenceByTargetIndex(context, transSentenceArr[i], sentenceFilter.filterCriterion_targetIndex)) {
                                filterResult.add(transSentenceArr[i]);
                            }
                        }
                    }
                }
                // An empty result is returned as an empty list, not the full set.
                return filterResult;
            }

            // Unfiltered path: a new list over the numbered array, holding the same Sentence
            // objects.
            ArrayList<Sentence> sentenceList = new ArrayList<>(Arrays.asList(transSentenceArr));

            return sentenceList;
        }
        return new ArrayList<>();
    }

    /**
     * Fixed pair of file names; the context is not read.
     */
    public static String[] getDataFileNames(Context context) {
        String[] dataFiles = new String[]{"_superSmartOptionData_EnglishCommonPattern_useECID(diceCoefficient).txt", ""};
        return dataFiles;
    }


    /**
     * Builds tags from the unfiltered list when the cache is null or empty, otherwise reuses what
     * buildTopicTags last stored; sorts alphabetically on every call and stores the sorted list
     * back into the cache.
     */
    public static ArrayList<TopicTag> getTopicTags(Context context) {

        if (topicTags == null || topicTags.isEmpty()) {
            buildTopicTags(context, loadSentenceList(context, null));
        }
        topicTags = TopicTagSorter.sortTopicTagByAlphabet(topicTags);

        return topicTags;
    }

    /**
     * Runs the three-stage chain: load the table, load and filter sentences, then translate them.
     * externListener hears onPreExecute and onPostExecute from both sentence stages, and callback
     * receives the final list once, through TopicTagCallback.
     */
    public static void loadSentencesAndTranslate(Context context,
                                                             SentenceFilter.FilterModal sentenceFilter,
                                                             boolean isNeedTrans,
                                                             LoadListener externListener,
                                                             SentenceCallback callback) {

        LoadListener internListener =
                new FilteredLoadCallback(context,
                        sentenceFilter,
                isNeedTrans,
                        externListener,
                        callback);

        LoadTranslationTask loadTranslationsTask = new LoadTranslationTask(new WeakReference<Context>(context), internListener);
        loadTranslationsTask.execute();
    }

    public static void loadTranslations(Context context, ProgressListener listener) {
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");
        // Replaces the static table with one built from the bundled translation JSON on the
        // calling thread; listener, if given, goes to the builder for progress.
        translations =
                CommonCodeRunner.buildPatternTranslationTable(context, JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context,
                        "_translationData_CommonEnglishSentencePattern2.json")), listener);
    }

    /**
     * Synchronous variant: filters, always reloads the table, and fills translation, topic
     * translation and IPA on the calling thread. Unlike TranslateSentencesTask, topicTrans here is
     * the translated topic name.
     */
    public static ArrayList<Sentence> loadSentencesWithTranslation(
            Context context, SentenceFilter.FilterModal filter) {

        ArrayList<Sentence> filteredSentences = loadSentenceList(context, filter);
        SentenceHelper.loadTranslations(context, null);
        for (Sentence s :
                filteredSentences) {
            s.sentenceContent_translation = SentenceHelper.translate(context, s.sentenceContent, null);

            s.topicTrans = translate(context, s.topic, null);

            s.sentenceIPA = translate(context, s.sentenceContent, "ipa");
            if (ExampleTranslations.checkExisted(context, s.sentenceContent)) {
                String exTrans = ExampleTranslations.getExampleSentenceTranslation(context, s.sentenceContent, null);
                s.sentenceContent_translation = exTrans;
            }
        }
        return filteredSentences;
    }


    /**
     * Background load of the optionally filtered list, with optional sentence translation;
     * callback must be non-null, listener may be null.
     */
    static class LoadSentencesTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener listener;
        private final SentenceCallback callback;
        private SentenceFilter.FilterModal filter;
        private boolean translate;

        private Sentence[] sentences;

        public LoadSentencesTask(WeakReference<Context> contextRef,
                                 SentenceFilter.FilterModal filter,
                                 boolean translate,
                                 LoadListener listener,
                                 SentenceCallback callback) {
            this.contextRef = contextRef;
            this.listener = listener;
            this.callback = callback;

            this.filter = filter;
            this.translate = translate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Triggered on the main thread, triggered before actually doing anything
            if (listener != null) {
                listener.onPreExecute();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // we would need to load sentences here
            this.sentences =
                    SentenceArrays.sentencesListAsArray(SentenceHelper.loadSentenceList(contextRef.get(), filter));
            // also translations
            if (translate) {
                // Only the sentence translation is filled here; IPA and topicTrans are left to
                // TranslateSentencesTask.
                for (Sentence s : sentences) {
                    s.sentenceContent_translation = translate(contextRef.get(), s.sentenceContent, null);
                    if (ExampleTranslations.checkExisted(contextRef.get(), s.sentenceContent)) {
                        String exTrans = ExampleTranslations.getExampleSentenceTranslation(contextRef.get(), s.sentenceContent, null);
                        s.sentenceContent_translation = exTrans;
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (listener != null) {
                listener.onPostExecute();
            }
            // The listener hears onPostExecute before callback receives the sentences.
            callback.returnSentences(SentenceArrays.sentenceArrToList(sentences));
        }


    }


    /**
     * Fills translation, IPA and an example string for each given sentence on a worker thread,
     * changing the Sentence objects in place, then reports back the same way LoadSentencesTask
     * does.
     */
    static class TranslateSentencesTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener listener;
        private final SentenceCallback callback;

        private Sentence[] sentences;

        public TranslateSentencesTask(WeakReference<Context> contextRef,
                                      Sentence[] sentences,
                                      LoadListener listener,
                                      SentenceCallback callback) {
            this.contextRef = contextRef;
            this.listener = listener;
            this.callback = callback;

            this.sentences = sentences;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (Sentence s : sentences) {
                s.sentenceContent_translation = translate(contextRef.get(), s.sentenceContent, null);
                // Built from the table translation before any example translation replaces it:
                // sentence "Hi" with translation "T" gives "Ex. Hi\nT". buildTopicTags later takes
                // this text as the topic's display translation.
                s.topicTrans = "Ex. " + s.sentenceContent + '\n' + s.sentenceContent_translation;
                s.sentenceIPA = translate(contextRef.get(), s.sentenceContent, "ipa");
                if (ExampleTranslations.checkExisted(contextRef.get(), s.sentenceContent)) {
                    String exTrans = ExampleTranslations.getExampleSentenceTranslation(contextRef.get(), s.sentenceContent, null);
                    s.sentenceContent_translation = exTrans;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (listener != null) {
                listener.onPostExecute();
            }
            callback.returnSentences(SentenceArrays.sentenceArrToList(sentences));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) {
                listener.onPreExecute();
            }
        }
    }

    /**
     * First stage of loadSentencesAndTranslate: loads the table off the main thread, then calls
     * listener.onPostExecute on the main thread, which in that chain starts the sentence load.
     */
    private static class LoadTranslationTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference<Context> contextRef;
        private final LoadListener listener;

        public LoadTranslationTask(WeakReference<Context> contextRef,
                                   LoadListener listener) {
            this.contextRef = contextRef;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Triggered on the main thread, triggered before actually doing anything
            if (listener != null) {
                listener.onPreExecute();
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Running on background thread, where we would do our logic
            SentenceHelper.loadTranslations(contextRef.get(), null);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            if (listener != null) {
                listener.onPostExecute();
            }
        }


    }
}
