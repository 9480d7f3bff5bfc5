/*
 * Loads the common-expression sentence set for the current learning language, attaches
 * translations, IPA and topic tags, and returns the results either directly or through chains of
 * AsyncTasks. Sentences come from CachedDataLoader using a data file chosen per language key.
 * Translations come from a JSON asset parsed into the static translationMap, which getTranslation
 * loads lazily when it is null. Topic tags are built from a sentence list with per-topic progress
 * and cached in a static list. The preload path runs PreloadTranslationTask, then
 * LoadSentencesTask, then TranslateSentencesTask through nested callbacks, and clears
 * translationMap once the caller has its sentences.
 */
package app.lesson.data;

import android.content.Context;
import android.os.AsyncTask;

import app.quiz.AppPinGuard;
import app.quiz.PrefsHelper;
import app.quiz.CommonCodeRunner;
import app.quiz.ExampleTranslations;
import app.quiz.JsonAssetUtils;
import app.quiz.AppConfig;
import app.quiz.SentenceArrays;
import app.quiz.SentenceFilter;
import app.quiz.SentenceProgress;
import app.quiz.TopicTagSorter;
import app.quiz.TranslationUtil;
import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.content.model.TopicTag;
import app.content.model.TranslationSet;
import app.callback.LoadListener;
import app.listener.ProgressListener;
import app.callback.SentenceCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Repository for loading common expressions (English Common Expressions 1).
 */
public class ExpressionRepository {
    /**
     * Shared by every caller and thread: loadTranslationMap assigns it, getTranslation reads it
     * and loads it when null, and the end of the preload chain sets it back to null, so later
     * lookups parse the asset again.
     */
    public static HashMap<String, TranslationSet> translationMap;
    /**
     * Cache filled by buildTopicTags and returned, sorted, by getTopicTags; each build replaces
     * the list instead of appending to it.
     */
    private static ArrayList<TopicTag> topicTags;

    /**
     * Groups sentences by trimmed topic and builds one TopicTag per topic with the share of its
     * sentences that SentenceProgress reports as done. The first pass seeds every map with every
     * topic so the counting pass can unbox without null checks. For a topic that appears more than
     * once, the translation of the last sentence carrying it is kept.
     */
    static void buildTopicTags(Context context, ArrayList<Sentence> arr) {
        topicTags = new ArrayList<>();
        HashSet<String> topicTagData = new HashSet<>();
        HashMap<String, String> topicTranslationMap = new HashMap<>();
        HashMap<String, Integer> topicWordCountMap = new HashMap<>();
        HashMap<String, Integer> topicProgressMap = new HashMap<>();

        for (Sentence sentence : arr) {
            topicTagData.add(sentence.topic.trim());
            topicTranslationMap.put(sentence.topic.trim(), sentence.topicTrans);
            topicWordCountMap.put(sentence.topic.trim(), 0);
            topicProgressMap.put(sentence.topic.trim(), 0);
        }

        for (Sentence sentence : arr) {
            // Every topic in topicTagData gets at least one count here, so the divisor used for
            // the percentage is never zero.
            int v = topicWordCountMap.get(sentence.topic.trim()) + 1;
            topicWordCountMap.put(sentence.topic.trim(), v);

            if (SentenceProgress.checkSentenceProgressInGeneral(context, sentence)) {
                int vp = topicProgressMap.get(sentence.topic.trim()) + 1;
                topicProgressMap.put(sentence.topic.trim(), vp);
            }
        }

        // The index follows HashSet iteration order, which is not defined; getTopicTags sorts the
        // list afterwards.
        int i = 0;
        // Example: 3 of 7 sentences done gives 300 / 7 = 42, stored as 42.0f, because the float
        // cast is applied only after the integer division.
        for (String topicStr : topicTagData) {
            // progress percentage is computed with integer division
            TopicTag tag = TopicTag.createTopicTag(topicStr, topicTranslationMap.get(topicStr), (float) (topicProgressMap.get(topicStr) * 100 / topicWordCountMap.get(topicStr)), i++);
            topicTags.add(tag);
        }
    }

    /**
     * Returns the expression data file name based on learning language.
     */
    private static String getExpressionDataFileName(Context context) {
        String learningLang = AppConfig.getLanguage();
        // Maps the learning-language key to a data file name. Edition keys share their base
        // language's file, "brazilian" shares the Portuguese file, and plain "english" uses a
        // different file from the English edition keys. An unlisted key returns null, which
        // loadSentences passes on into the SentenceSet.
        switch (learningLang) {
            case "french":
            case "French Sentence Master 2":
            case "French Sentence Master 3":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_French";
            case "german":
            case "German Sentence Master 2":
            case "German Sentence Master 3":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_German";
            case "chinese":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Chinese";
            case "dutch":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Dutch";
            case "norwegian":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Norwegian";
            case "czech":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Czech";
            case "italian":
            case "Italian Sentence Master 2":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Italian";
            case "japanese":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Japanese";
            case "korean":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Korean";
            case "portuguese":
            case "brazilian":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Portugese";
            case "polish":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Polish";
            case "russian":
            case "Russian Sentence Master 2":
            case "Russian Sentence Master 3":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Russian";
            case "spanish":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Spanish";
            case "swedish":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Swedish";
            case "turkish":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Turkish";
            case "hindi":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Hindi";
            case "danish":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Danish";
            case "greek":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Greek";
            case "finnish":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Finnish";
            case "vietnamese":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham_Vietnamese";
            case "english":
                return "_data_EnglishCommonSentencesByTopic_VuPham";
            case "English Sentence Master 2":
            case "English Sentence Master 3":
                return "_module_975Expression_data_EnglishCommonSentencesByTopic_VuPham";
        }
        return null;
    }

    /**
     * Returns the translation JSON asset file name based on learning language.
     */
    private static String getTranslationJsonFileName(Context context) {
        String learningLang = AppConfig.getLanguage();
        // All non-English keys share one translation file; only the English keys pick separate
        // files. An unlisted key returns null, which loadTranslationMap hands to the asset loader.
        switch (learningLang) {
            case "french":
            case "French Sentence Master 2":
            case "French Sentence Master 3":
            case "german":
            case "German Sentence Master 2":
            case "German Sentence Master 3":
            case "chinese":
            case "dutch":
            case "czech":
            case "norwegian":
            case "italian":
            case "Italian Sentence Master 2":
            case "japanese":
            case "korean":
            case "portuguese":
            case "russian":
            case "Russian Sentence Master 2":
            case "Russian Sentence Master 3":
            case "spanish":
            case "swedish":
            case "turkish":
            case "hindi":
            case "danish":
            case "greek":
            case "finnish":
            case "vietnamese":
            case "brazilian":
            case "polish":
                return "_module_975Expression_editedTranslationData_CommonExpressionByTopic.json";
            case "english":
                return "_translationData_CommonEnglishExpressionByTopic2.json";
            case "English Sentence Master 2":
            case "English Sentence Master 3":
                return "_module_975Expression_translationData_CommonEnglishExpressionByTopic2.json";
        }
        return null;
    }

    /**
     * Gets the translation for a given phrase.
     */
    public static String getTranslation(Context context, String phrase, String languageFilter) {
        // A null phrase yields an empty string, as does every failed lookup below.
        if (phrase == null) return "";
        /*todo: sentence translation feature: Place to add more language*/
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");
        // When the learning and native languages match, there is nothing to translate, so only IPA
        // lookups continue.
        if (AppConfig.checkIfLearningLanguageIsTheSameWithSelectedNativeLanguage(context) && !"ipa".equals(languageFilter)) return "";

        // The map is loaded lazily on first use. This runs on the calling thread and parses the
        // whole JSON asset.
        // A local reference, since a finished preload chain clears the static map.
        HashMap<String, TranslationSet> map = translationMap;
        if (map == null) map = loadTranslationMap(context, null);
        String transStr = "";

        // If loading gave a null map, the first map.get throws inside this try and the method
        // returns an empty string.
        try {
            // Lookups go from exact to looser keys: the phrase as given, then trimmed, then
            // trimmed with every period removed. Example: " Thank you. " misses, "Thank you." is
            // tried next, then "Thank you".
            TranslationSet translationSet = map.get(phrase);

            if (translationSet == null) {
                phrase = phrase.trim();
                translationSet = map.get(phrase);
            }
            if (translationSet == null) {
                translationSet = map.get(phrase.replace(".", ""));
            }

            // IPA comes from the set's own field; any other filter is a language code for
            // getContent. With a null filter, the stored native-script preference is used, with
            // the code from getNativeLanguageCode as its default.
            if (languageFilter != null && languageFilter.equals("ipa")) {
                transStr = translationSet != null ? translationSet.getIPA() : "";
            } else {
                transStr = translationSet != null ? translationSet.getContent(languageFilter != null ? languageFilter : PrefsHelper.getString(context, "pref key native language script code", getNativeLanguageCode(context))) : "";
            }

        } catch (Exception ignored) {
        }
        return transStr;
    }

    /**
     * Gives the default native-language code for the learning-language key; it is also the
     * language passed to buildTranslationTable. Edition keys fall back to their base language,
     * "chinese" maps to "chinese_simplify" and "brazilian" to "portuguese"; unlisted keys give
     * null.
     */
    private static String getNativeLanguageCode(Context context) {
        String language = AppConfig.getLanguage();
        switch (language) {
            case "french":
            case "French Sentence Master 2":
            case "French Sentence Master 3":
                return "french";
            case "german":
            case "German Sentence Master 2":
            case "German Sentence Master 3":
                return "german";
            case "chinese":
                return "chinese_simplify";
            case "dutch":
                return "dutch";
            case "norwegian":
                return "norwegian";
            case "czech":
                return "czech";
            case "italian":
            case "Italian Sentence Master 2":
                return "italian";
            case "japanese":
                return "japanese";
            case "korean":
                return "korean";
            case "portuguese":
                return "portuguese";
            case "brazilian":
                return "portuguese";
            case "russian":
            case "Russian Sentence Master 2":
            case "Russian Sentence Master 3":
                return "russian";
            case "spanish":
                return "spanish";
            case "swedish":
                return "swedish";
            case "turkish":
                return "turkish";
            case "hindi":
                return "hindi";
            case "danish":
                return "danish";
            case "greek":
                return "greek";
            case "finnish":
                return "finnish";
            case "vietnamese":
                return "vietnamese";
            case "polish":
                return "polish";
            case "english":
            case "English Sentence Master 2":
            case "English Sentence Master 3":
                return "english";
        }
        return null;
    }

    /**
     * Gets a single sentence by ID.
     */
    public static Sentence getSentenceByID(Context context, String id, boolean translateActive) {
        // Loads the full, unfiltered set on each call, so the ID indexes the whole set whatever
        // filter is used elsewhere.
        ArrayList<Sentence> loadedSentence = loadSentences(context, null);
        // When asked, the whole set is translated, not just the returned sentence; an example
        // translation replaces the dictionary one when ExampleTranslations has that text.
        if (translateActive) {
            for (Sentence s : loadedSentence) {
                s.sentenceContent_translation = getTranslation(context, s.sentenceContent, null);

                if (ExampleTranslations.checkExisted(context, s.sentenceContent))
                    s.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(context, s.sentenceContent, null);
            }
        }
        // The number after the last underscore is a 1-based position, matching the i + 1 given to
        // setStandardID. Example: an ID ending in "_12" gives index 11. A non-numeric suffix
        // throws NumberFormatException, and a number outside 1..size throws
        // IndexOutOfBoundsException.
        return loadedSentence.get(Integer.parseInt(id.split("_")[id.split("_").length - 1]) - 1);
    }

    /**
     * Loads sentences asynchronously with a filter and callback.
     */
    public static void loadSentencesAsync(Context context, SentenceFilter.FilterModal filter, boolean translate, LoadListener translateListener, SentenceCallback listener) {
        // The task holds the context only through a WeakReference and reads it with get() for each
        // call it makes in the background.
        new LoadSentencesTask(new WeakReference<>(context), filter, translate, translateListener, listener).execute();
    }

    /**
     * Loads sentences synchronously with a filter.
     */
    public static ArrayList<Sentence> loadSentences(Context context, SentenceFilter.FilterModal filter) {
        // Used both as the loader's flag and as the prefix handed to setStandardID.
        String BASE_FLAG = "common_expression_";

        // Describes the set for the loader; its file name comes from getExpressionDataFileName,
        // and the loader reads back its content positions, audio position and file names.
        SentenceSet sentenceSetInfo = new SentenceSet("",
                "English Common Expressions 1",
                new int[]{1, 2}, 0, getExpressionDataFileName(context), "", 46, 1, -1, 1);

        Sentence[] allSentences = CachedDataLoader.loadData(context, getFilterPrefix(context), "", "",
                "English Common Expressions 1",
                BASE_FLAG, false,
                sentenceSetInfo, sentenceSetInfo.contentPositions, sentenceSetInfo.audioPosition,
                sentenceSetInfo.firstJsonFileName, sentenceSetInfo.secondJsonFileName,
                null, null);

        // A null result from the loader becomes an empty list below.
        if (allSentences != null) {
            if (allSentences.length > 0) {
                // IDs are assigned by array position on every load. The sentence ID is 0-based and
                // the standard ID is 1-based, so the third entry gets 2 and 3.
                for (int i = 0; i < allSentences.length; i++) {
                    allSentences[i].setSentenceID(i);
                    allSentences[i].setStandardID(context, BASE_FLAG, i + 1);
                }
            }

            // With a filter, only matching sentences are kept; a kind that matches neither branch
            // below yields an empty list.
            if (filter != null) {
                ArrayList<Sentence> list = new ArrayList<>();
                for (Sentence s : allSentences) {
                    // A criterion holding "; " is a list of topics and is matched whatever the
                    // filter kind is. A sentence is added once for every listed topic equal to its
                    // own, trimmed as the topic tags are.
                    if (filter.filterCriterion.contains("; ")) {
                        // Example: the criterion "Food; Travel" splits into "Food" and "Travel",
                        // and a sentence whose topic is " Travel " matches the second entry after
                        // trimming.
                        for (String tag : filter.filterCriterion.split("; "))
                            if (s.topic.trim().equals(tag))
                                list.add(s);
                    } else {
                        if (filter.kind.equals("predefined topic") && s.topic.trim().equals(filter.filterCriterion))
                            list.add(s);

                        // This kind reads filterCriterion_targetIndex; filterCriterion matters
                        // here only through the separator check above.
                        if (filter.kind.equals("filter by listening/practice index") &&
                                SentenceFilter.actionCheckSentenceByTargetIndex(context, s, filter.filterCriterion_targetIndex))
                            list.add(s);
                    }
                }
                return list;
            } else return new ArrayList<>(Arrays.asList(allSentences));
        } else return new ArrayList<>();

    }

    /**
     * Returns super smart option files for the current expression data.
     */
    public static String[] getSuperSmartOptionFiles(Context context) {
        // Only plain "english" gets a single-entry array; every other key, including the English
        // edition keys, gets the shared file plus an empty second entry.
        String learningLang = AppConfig.getLanguage();

        if (learningLang.equals("english"))
            return new String[]{"_superSmartOptionData_EnglishCommonExpression_useECID(diceCoefficient).txt"};

        return new String[]{"_module_975Expression_superSmartOptionData_EnglishCommonExpression_useECID(diceCoefficient).txt", ""};
    }

    /**
     * Gets topic tags extracted from the sentences.
     */
    public static ArrayList<TopicTag> getTopicTags(Context context) {
        // Rebuilds from the full, unfiltered set when the cache is missing or empty, so an empty
        // result is rebuilt on every call. The list is sorted and reassigned on every call.
        if (topicTags == null || topicTags.isEmpty()) buildTopicTags(context, loadSentences(context, null));
        topicTags = TopicTagSorter.sortTopicTagByAlphabet(topicTags);
        return topicTags;
    }

    /**
     * Preloads translations asynchronously, then loads and translates the sentences.
     */
    public static AsyncTask<Void, Void, Void> preloadTranslationsAsync(Context context,
                                                                       SentenceFilter.FilterModal filter,
                                                                       boolean translate,
                                                                       LoadListener translateListener,
                                                                       SentenceCallback listener) {
        // Starts the chain: this task loads translationMap in the background, and the
        // TranslationCallback, as its listener, then starts the sentence load. translateListener
        // is handed on to the later tasks, so its hooks fire around those tasks, not around the
        // preload. The returned task is only the first step; the later tasks are started
        // separately.
        AsyncTask<Void, Void, Void> task = new PreloadTranslationTask(new WeakReference<>(context),
                new TranslationCallback(context,
                        filter,
                        translate,
                        translateListener,
                        listener));
        task.execute();
        return task;
    }

    /**
     * Loads the translation map from JSON and returns it.
     */
    public static HashMap<String, TranslationSet> loadTranslationMap(Context context, ProgressListener listener) {
        /*todo: sentence translation feature: Place to add more language*/
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");
        // Reads the asset text, parses it into JSON objects, builds the phrase table for the
        // native-language code, then stores it in the static field and returns it. Runs on the
        // calling thread: the background thread in PreloadTranslationTask, and the caller's thread
        // from getTranslation and loadSentencesWithTranslations.
        return ExpressionRepository.translationMap = CommonCodeRunner.buildTranslationTable(context, JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context, getTranslationJsonFileName(context))), getNativeLanguageCode(context), listener);
    }

    /**
     * Returns the language prefix used by the Sentence Master editions.
     */
    private static String getFilterPrefix(Context context) {
        // Only the edition keys listed get a prefix; every other key, including the other edition
        // keys, gets an empty string. The prefix is passed to CachedDataLoader as its first label.
        String language = AppConfig.getLanguage();
        switch (language) {
            case "French Sentence Master 2":
                return "french_";
            case "French Sentence Master 3":
                return "french_";
            case "German Sentence Master 2":
                return "german_";
            case "German Sentence Master 3":
                return "german_";
            case "Italian Sentence Master 2":
                return "italian_";
        }
        return "";
    }

    /**
     * Loads sentences with translations applied.
     */
    public static ArrayList<Sentence> loadSentencesWithTranslations(Context context, SentenceFilter.FilterModal filter) {
        // Filtering happens before translation, so only the sentences that are kept get looked up.
        ArrayList<Sentence> allSentences = ExpressionRepository.loadSentences(context, filter);
        // Loads the map up front, replacing any existing one, so getTranslation never takes its
        // lazy-load path inside the loop.
        ExpressionRepository.loadTranslationMap(context, null);
        for (Sentence s : allSentences) {
            // Each sentence gets three lookups against the same map: native text, topic
            // translation and IPA. An example translation, when ExampleTranslations has one,
            // overrides the native text.
            s.sentenceContent_translation = ExpressionRepository.getTranslation(context, s.sentenceContent, null);
            s.topicTrans = ExpressionRepository.getTranslation(context, s.topic, null);
            s.sentenceIPA = ExpressionRepository.getTranslation(context, s.sentenceContent, "ipa");

            if (ExampleTranslations.checkExisted(context, s.sentenceContent))
                s.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(context, s.sentenceContent, null);
        }
        return allSentences;
    }

    /**
     * Last step of the preload chain: fills the translation, topic translation and IPA of each
     * sentence in the background, then passes them to the listener on the main thread.
     */
    static class TranslateSentencesTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener callback;
        private final SentenceCallback listener;
        private Sentence[] sentences;

        public TranslateSentencesTask(WeakReference<Context> contextRef, Sentence[] sentences, LoadListener translateListener, SentenceCallback listener) {
            this.contextRef = contextRef;
            this.callback = translateListener;
            this.listener = listener;
            this.sentences = sentences;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The sentences are changed in place, and contextRef.get() is read again for every
            // call.
            for (Sentence s : sentences) {
                s.sentenceContent_translation = ExpressionRepository.getTranslation(contextRef.get(), s.sentenceContent, null);
                s.topicTrans = ExpressionRepository.getTranslation(contextRef.get(), s.topic, null);
                s.sentenceIPA = ExpressionRepository.getTranslation(contextRef.get(), s.sentenceContent, "ipa");
                if (ExampleTranslations.checkExisted(contextRef.get(), s.sentenceContent))
                    s.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(contextRef.get(), s.sentenceContent, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            // The LoadListener is told the work has ended before the SentenceCallback receives the
            // list.
            if (callback != null) callback.onPostExecute();

            listener.returnSentences(SentenceArrays.sentenceArrToList(sentences));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (callback != null) callback.onPreExecute();
        }
    }

    /**
     * First step of the preload chain. Its LoadListener is the TranslationCallback, whose
     * onPostExecute starts the sentence load on the main thread once the map is ready.
     */
    private static class PreloadTranslationTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener callback;

        public PreloadTranslationTask(WeakReference<Context> contextRef, LoadListener callback) {
            this.contextRef = contextRef;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only fills the static map; the task does not keep the result.
            ExpressionRepository.loadTranslationMap(contextRef.get(), null);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            if (callback != null) callback.onPostExecute();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (callback != null) callback.onPreExecute();
        }
    }

    /**
     * Loads, and optionally translates, sentences off the main thread, then delivers them as a
     * list. Unlike TranslateSentencesTask, it fills only the native-text translation, not the
     * topic or the IPA.
     */
    static class LoadSentencesTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener callback;
        private final SentenceCallback listener;
        private final SentenceFilter.FilterModal filter;
        private Sentence[] loadedSentences;
        private boolean translate;

        public LoadSentencesTask(WeakReference<Context> contextRef,
                                 SentenceFilter.FilterModal filter,
                                 boolean translate,
                                 LoadListener callback,
                                 SentenceCallback listener) {
            this.contextRef = contextRef;
            this.callback = callback;
            this.listener = listener;
            this.filter = filter;
            this.translate = translate;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The filter is applied inside loadSentences here; in the preload chain the result is
            // filtered again with filterByFilterModal.
            ArrayList<Sentence> list = ExpressionRepository.loadSentences(contextRef.get(), filter);
            if (translate) {
                for (Sentence s : list) {
                    s.sentenceContent_translation = ExpressionRepository.getTranslation(contextRef.get(), s.sentenceContent, null);

                    if (ExampleTranslations.checkExisted(contextRef.get(), s.sentenceContent))
                        s.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(contextRef.get(), s.sentenceContent, null);
                }
            }
            // Stored as an array for onPostExecute, which turns it back into a list for the
            // listener.
            this.loadedSentences = SentenceArrays.sentencesListAsArray(list);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            if (callback != null) callback.onPostExecute();

            listener.returnSentences(SentenceArrays.sentenceArrToList(loadedSentences));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (callback != null) callback.onPreExecute();
        }
    }

    /**
     * Connects the preload task to the later steps. It keeps the caller's arguments and a strong
     * reference to the context, and wraps that context in a new WeakReference for each task it
     * starts.
     */
    static class TranslationCallback implements LoadListener {
        final Context context;
        final SentenceFilter.FilterModal filter;
        final boolean translate;
        final LoadListener listener;
        final SentenceCallback callback;

        TranslationCallback(Context context,
                            SentenceFilter.FilterModal filter,
                            boolean translate,
                            LoadListener listener,
                            SentenceCallback callback) {
            this.context = context;
            this.filter = filter;
            this.translate = translate;
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onPostExecute() {
            // Runs on the main thread after the map has loaded; the caller's LoadListener is
            // handed on, so its hooks fire around this load.
            new LoadSentencesTask(new WeakReference<>(context),
                    filter,
                    translate,
                    listener,
                    new SentenceListListener(this)).execute();
        }

        /**
         * Left empty, so the caller is told nothing when the preload starts.
         */
        @Override
        public void onPreExecute() {

        }

        /**
         * Receives the loaded sentences and starts the translation step, reaching the caller's
         * arguments through tc.
         */
        class SentenceListListener implements SentenceCallback {
            final TranslationCallback tc;

            SentenceListListener(TranslationCallback tc) {
                this.tc=tc;
            }

            @Override
            public void returnSentences(ArrayList<Sentence> result) {
                // Filters a second time with filterByFilterModal, or copies the list when there is
                // no filter, before translating.
                ArrayList<Sentence> filtered = tc.filter != null ?
                        SentenceFilter.filterByFilterModal(tc.context, result, tc.filter) :
                        new ArrayList<>(result);
                // The caller's LoadListener is handed on again, so its hooks also fire around the
                // translation task.
                new TranslateSentencesTask(new WeakReference<>(tc.context),
                        SentenceArrays.sentencesListAsArray(filtered),
                        tc.listener,
                        new TranslationReturnListener(this)).execute();
            }

            /**
             * Final callback of the chain; it receives the translated sentences.
             */
            class TranslationReturnListener implements SentenceCallback
            {
                final SentenceListListener sc;

                TranslationReturnListener(SentenceListListener sc){
                    this.sc=sc;
                }

                @Override
                public void returnSentences(ArrayList<Sentence> sentences) {
                    // Topic tags are rebuilt only from an unfiltered result, so the cache covers
                    // the whole set; their translations come from the map, as
                    // TranslateSentencesTask set them.
                    if (sc.tc.filter == null)
                        buildTopicTags(sc.tc.context, sentences);
                    // The caller gets the sentences before the map is dropped.
                    sc.tc.callback.returnSentences(sentences);
                    // Clearing the map frees the parsed table; the next getTranslation call loads
                    // it again.
                    ExpressionRepository.translationMap = null;
                }
            }

        }
    }
}
