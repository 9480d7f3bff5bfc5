/*
 * Loads the common-sentence set for the configured language from bundled data, filters it by topic
 * or by practice index, adds translations and IPA from a static table loaded on demand, and builds
 * progress tags for each topic. The synchronous methods run on the caller's thread.
 * initTranslationsAsync starts a chain of tasks: CacheInitTask fills the translation table, its
 * listener SentenceLoadCallback starts LoadSentencesTask, FilteredSentencesListener filters the
 * result and starts TranslateSentencesTask, and CacheAndForwardListener delivers the list and
 * clears the table. All of these share the static translations and topicTags fields, so translate
 * reloads the table whenever it has been cleared.
 */
package app.lesson.data;

import android.content.Context;
import android.os.AsyncTask;

import app.callback.LoadListener;
import app.listener.ProgressListener;
import app.callback.SentenceCallback;
import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.content.model.TopicTag;
import app.content.model.TranslationSet;
import app.quiz.AppConfig;
import app.quiz.PrefsHelper;
import app.quiz.CommonCodeRunner;
import app.quiz.ExampleTranslations;
import app.quiz.AppPinGuard;
import app.quiz.JsonAssetUtils;
import app.quiz.SentenceArrays;
import app.quiz.SentenceFilter;
import app.quiz.SentenceProgress;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONObject;

public class CommonSentences {
    /**
     * Maps source text to its translation set. It is null until loaded and is set back to null
     * after each asynchronous load finishes, so any reader must allow for null.
     */
    public static HashMap<String, TranslationSet> translations;
    /**
     * Progress tags from the last buildTopicTags call. getTopicTags rebuilds them when they are
     * null or empty.
     */
    private static ArrayList<TopicTag> topicTags;

    /**
     * Replaces topicTags with one tag per distinct trimmed topic. Each tag carries the topic's
     * translation, the percentage of its sentences that pass the general progress check, and a
     * running index. The first pass sets every counter to zero, so the second pass can read them
     * without null checks. Where several sentences share a topic, the translation of the last one
     * wins.
     */
    static void buildTopicTags(Context context, ArrayList<Sentence> sentences) {
        topicTags = new ArrayList<>();

        HashSet<String> topics = new HashSet<>();
        HashMap<String, String> topicTrans = new HashMap<>();
        HashMap<String, Integer> sentenceCounter = new HashMap<>();
        HashMap<String, Integer> sentenceAboveCounter = new HashMap<>();

        for (Sentence sentence : sentences) {
            topics.add(sentence.topic.trim());
            topicTrans.put(sentence.topic.trim(), sentence.topicTrans);
            sentenceCounter.put(sentence.topic.trim(), 0);
            sentenceAboveCounter.put(sentence.topic.trim(), 0);
        }

        for (Sentence sentence : sentences) {
            int oldCount = sentenceCounter.get(sentence.topic.trim());
            int newCount = oldCount + 1;
            sentenceCounter.put(sentence.topic.trim(), newCount);

            // Counts sentences that pass the progress check; this count is the numerator of the
            // tag percentage.
            if (SentenceProgress.checkSentenceProgressInGeneral(context, sentence)) {
                oldCount = sentenceAboveCounter.get(sentence.topic.trim());
                newCount = oldCount + 1;
                sentenceAboveCounter.put(sentence.topic.trim(), newCount);
            }
        }

        // Indices follow the HashSet's iteration order, not the order in which topics appear in
        // the sentences.
        int i = 0;
        // The integer division happens before the float conversion, so 2 of 3 sentences gives 200
        // / 3 = 66, stored as 66.0. Every topic has at least one sentence, so the divisor is never
        // zero.
        for (String topic : topics) {
            // Percentage of sentences in the topic that have progress
            topicTags.add(TopicTag.createTopicTag(topic, topicTrans.get(topic),
                Float.valueOf((sentenceAboveCounter.get(topic) * 100) / sentenceCounter.get(topic)), i++));
        }
    }

    /**
     * Maps the configured language, including its variant keys, to the base name of its bundled
     * sentence data. Portuguese and Brazilian share one file, and an unlisted language gives null.
     */
    private static String getDataFileName(Context context) {
        switch (AppConfig.getLanguage()) {
            case "french":
            case "French Sentence Master 3":
            case "French Sentence Master 2":
                return "_module_common2000Sentence_data_French";
            case "spanish":
                return "_module_common2000Sentence_data_Spanish";
            case "german":
            case "German Sentence Master 3":
            case "German Sentence Master 2":
                return "_module_common2000Sentence_data_German";
            case "italian":
            case "Italian Sentence Master 2":
                return "_module_common2000Sentence_data_Italian";
            case "korean":
                return "_module_common2000Sentence_data_Korean";
            case "russian":
            case "Russian Sentence Master 3":
            case "Russian Sentence Master 2":
                return "_module_common2000Sentence_data_Russian";
            case "chinese":
                return "_module_common2000Sentence_data_Chinese";
            case "japanese":
                return  "_module_common2000Sentence_data_Japanese";
            case "portuguese":
                return "_module_common2000Sentence_data_Portugese";
            case "dutch":
                return "_module_common2000Sentence_data_Dutch";
            case "turkish":
                return "_module_common2000Sentence_data_Turkish";
            case "brazilian":
                return "_module_common2000Sentence_data_Portugese";
            case "swedish":
                return "_module_common2000Sentence_data_Swedish";
            case "hindi":
                return "_module_common2000Sentence_data_Hindi";
            case "czech":
                return "_module_common2000Sentence_data_Czech";
            case "norwegian":
                return "_module_common2000Sentence_data_Norwegian";
            case "danish":
                return "_module_common2000Sentence_data_Danish";
            case "greek":
                return "_module_common2000Sentence_data_Greek";
            case "polish":
                return "_module_common2000Sentence_data_Polish";
            case "vietnamese":
                return "_module_common2000Sentence_data_Vietnamese";
            case "finnish":
                return "_module_common2000Sentence_data_Finnish";
            case "english":
            case "English Sentence Master 2":
            case "English Sentence Master 3":
                // English uses the base name with no language suffix.
                return "_module_common2000Sentence";
        }
        return null;
    }

    /**
     * Every listed language shares the same translation file, so the result changes only for an
     * unlisted language, which gives null.
     */
    private static String getTranslationFileName(Context context) {
        switch (AppConfig.getLanguage()) {
            case "french":
            case "portuguese":
            case "German Sentence Master 2":
            case "French Sentence Master 2":
            case "japanese":
            case "spanish":
            case "German Sentence Master 3":
            case "French Sentence Master 3":
            case "polish":
            case "korean":
            case "italian":
            case "Italian Sentence Master 2":
            case "russian":
            case "Russian Sentence Master 3":
            case "german":
            case "dutch":
            case "turkish":
            case "hindi":
            case "czech":
            case "norwegian":
            case "danish":
            case "greek":
            case "brazilian":
            case "finnish":
            case "vietnamese":
            case "swedish":
            case "Russian Sentence Master 2":
            case "chinese":
            case "English Sentence Master 3":
            case "English Sentence Master 2":
            case "english":
                return "_module_common2000Sentence_sentenceTranslation.json";
        }
        return null;
    }

    /**
     * Returns the translation of word in wordDisplayLang, or its IPA when that is "ipa". A null
     * display language falls back to the stored native script preference, which defaults to the
     * language's native key. A null word, a missed lookup or any exception gives an empty string.
     */
    public static String translate(Context context, String word, String wordDisplayLang) {
        if (word == null) return "";
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");

        String trans = "";

        // When the learning language equals the selected native language, every request except an
        // IPA request returns empty here.
        if (AppConfig.checkIfLearningLanguageIsTheSameWithSelectedNativeLanguage(context)) {
            if (!"ipa".equals(wordDisplayLang)) {
                return "";
            }
        }

        // Loads the table on first use, or again after the asynchronous chain has cleared it.
        if (translations == null) loadTranslations(context, null);

        try {
            translations.containsKey(word);

            // Try the key as given, then trimmed, then without periods
            TranslationSet translationSet = translations.get(word);

            // Example: " Hello. " misses, then "Hello." is tried, then "Hello". The period removal
            // works on the already trimmed key.
            if (translationSet == null) {
                word = word.trim();
                translationSet = translations.get(word);
            }

            if (translationSet == null) {
                word = word.replace(".", "");
                translationSet = translations.get(word);
            }

            // IPA requests end here and never read the script preference.
            if (wordDisplayLang != null && wordDisplayLang.equals("ipa")) {
                return translationSet == null ? "" : translationSet.getIPA();
            }

            // Only a found set needs a language, so the preference is read only then, with
            // getNativeLanguageKey as its default.
            if (wordDisplayLang == null && translationSet != null) {
                wordDisplayLang = PrefsHelper.getString(context,
                    "pref key native language script code", getNativeLanguageKey(context));
            }

            if (translationSet != null) {
                trans = translationSet.getContent(wordDisplayLang);
            }

            return trans;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps the configured language to the native-language key that is passed to
     * buildTranslationTable and used as the default script preference. Chinese uses its simplified
     * key, Brazilian shares the Portuguese key, and an unlisted language gives null.
     */
    private static String getNativeLanguageKey(Context context) {
        switch (AppConfig.getLanguage()) {
            case "french":
            case "French Sentence Master 2":
            case "French Sentence Master 3":
                return "french";
            case "german":
            case "German Sentence Master 2":
            case "German Sentence Master 3":
                return "german";
            case "italian":
            case "Italian Sentence Master 2":
                return "italian";
            case "chinese":
                return "chinese_simplify";
            case "korean":
                return "korean";
            case "russian":
            case "Russian Sentence Master 3":
            case "Russian Sentence Master 2":
                return "russian";
            case "spanish":
                return "spanish";
            case "dutch":
                return "dutch";
            case "turkish":
                return "turkish";
            case "japanese":
                return "japanese";
            case "portuguese":
            case "brazilian":
                return "portuguese";
            case "hindi":
                return "hindi";
            case "czech":
                return "czech";
            case "norwegian":
                return "norwegian";
            case "danish":
                return "danish";
            case "swedish":
                return "swedish";
            case "greek":
                return "greek";
            case "polish":
                return "polish";
            case "vietnamese":
                return "vietnamese";
            case "finnish":
                return "finnish";
            case "english":
            case "English Sentence Master 2":
            case "English Sentence Master 3":
                return "english";
        }
        return null;
    }

    /**
     * Loads the full unfiltered list and picks the sentence by the number after the last
     * underscore, read as 1-based: "x_5" gives index 4. A suffix that is not a number, or is out
     * of range, throws. With showTrans, every sentence is translated, not only the one returned.
     */
    public static Sentence getSentenceById(Context context, String sentenceId, boolean showTrans) {
        ArrayList<Sentence> sentences = loadSentences(context, null);

        if (showTrans) {
            for (Sentence sentence : sentences) {
                sentence.sentenceContent_translation = CommonSentences.translate(context, sentence.sentenceContent, null);

                // A curated example translation, when one exists, replaces the result from the
                // table.
                if (ExampleTranslations.checkExisted(context, sentence.sentenceContent)) {
                    sentence.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(context, sentence.sentenceContent, null);
                }
            }
        }

        return sentences.get(Integer.parseInt(sentenceId.split("_")[sentenceId.split("_").length - 1]) - 1);
    }

    /**
     * Only the variant keys of German, Italian and French get a file prefix; every other language
     * loads with no prefix.
     */
    private static String getFilePrefix(Context context) {
        switch (AppConfig.getLanguage()) {
            case "German Sentence Master 3":
                return "german_";
            case "German Sentence Master 2":
                return "german_";
            case "Italian Sentence Master 2":
                return "italian_";
            case "French Sentence Master 3":
                return "french_";
            case "French Sentence Master 2":
                return "french_";
        }
        return "";
    }

    /**
     * Returns at once; sentenceCallback receives the results on the main thread, and listener is
     * told before and after the load.
     */
    public static void loadSentencesAsync(Context context, SentenceFilter.FilterModal filter, boolean showTrans, LoadListener listener, SentenceCallback sentenceCallback) {
        new LoadSentencesTask(new WeakReference<>(context), filter, showTrans, listener, sentenceCallback).execute();
    }

    /**
     * Builds the sentence set for the configured language, loads its sentences through
     * CachedDataLoader, numbers them and applies the optional filter. A null load result gives an
     * empty list, never null.
     */
    public static ArrayList<Sentence> loadSentences(Context context, SentenceFilter.FilterModal filter) {
        SentenceSet sentenceSet = new SentenceSet("", "2000 Commonly Used Sentences",
            new int[]{1, 2}, 0, getDataFileName(context), "",
            46, 1, -1, 1);

        Sentence[] sentences = CachedDataLoader.loadData(context,
                getFilePrefix(context), "",
            "", "2000 Commonly Used Sentences",
            "common2000sentence_", false, sentenceSet, sentenceSet.contentPositions, sentenceSet.audioPosition, sentenceSet.firstJsonFileName, sentenceSet.secondJsonFileName, null, null);

        if (sentences != null) {
            // IDs follow array order: sentenceID is 0-based, while the standard ID uses 1-based
            // numbers, which getSentenceById relies on when it subtracts 1.
            for (int i = 0; i < sentences.length; i ++) {
                sentences[i].setSentenceID(i);
                sentences[i].setStandardID(context, "common2000sentence_", i + 1);
            }
        } else {
            return new ArrayList<>();
        }

        if (filter != null) {
            ArrayList<Sentence> result = new ArrayList<>();

            for (Sentence sentence : sentences) {
                // A criterion containing "; " is read as a list of topic names and applies
                // whatever the filter kind is. Topics are trimmed, as their tags are.
                if (filter.filterCriterion.contains("; ")) {
                    // Example: the criterion "Food; Travel" keeps sentences whose trimmed topic is
                    // Food or Travel. A single topic has no separator, so it goes to the kind
                    // checks. A topic named twice in the list adds its sentences twice.
                    String[] topicNames = filter.filterCriterion.split("; ");

                    for (String topicName : topicNames) {
                        if (sentence.topic.trim().equals(topicName)) {
                            result.add(sentence);
                        }
                    }
                } else {
                    // The two kinds are different strings, so at most one branch adds a given
                    // sentence; an unknown kind keeps nothing.
                    if (filter.kind.equals("predefined topic")) {
                        if (sentence.topic.trim().equals(filter.filterCriterion)) {
                            result.add(sentence);
                        }
                    }

                    if (filter.kind.equals("filter by listening/practice index")) {
                        if (SentenceFilter.actionCheckSentenceByTargetIndex(context, sentence, filter.filterCriterion_targetIndex)) {
                            result.add(sentence);
                        }
                    }
                }
            }

            return result;
        }

        // Without a filter, returns a copy of the loaded array as a list that can be modified.
        return new ArrayList<>(Arrays.asList(sentences));
    }

    /**
     * English lists one smart-option file; other languages get an array of two entries whose
     * second entry is empty.
     */
    public static String[] getSmartOptionFiles(Context context) {
        if (AppConfig.getLanguage().equals("english")) {
            return new String[] {"_module_common2000Sentence_superSmartOptionData_(diceCoefficient).txt" };
        }

        return new String[] { "_module_common2000Sentence_superSmartOptionData_(diceCoefficient).txt", ""};
    }

    /**
     * Builds tags from the full unfiltered list on first use, or when the tags are empty; later
     * calls return the same shared list.
     */
    public static ArrayList<TopicTag> getTopicTags(Context context) {
        if (topicTags == null || topicTags.isEmpty()) {
            buildTopicTags(context, loadSentences(context, null));
        }

        return topicTags;
    }

    /**
     * Returns the cache task so callers can track or cancel it. Later tasks start only from its
     * completion, so cancelling it before it finishes also stops the load. loadListener is
     * notified by both the load task and the translate task.
     */
    public static AsyncTask<Void, Void, Void> initTranslationsAsync(Context context, SentenceFilter.FilterModal filter, boolean showTrans, LoadListener loadListener, SentenceCallback sentenceCallback) {
        AsyncTask<Void, Void, Void> initCacheTask = new CacheInitTask(new WeakReference<>(context), new SentenceLoadCallback(context, filter, showTrans, loadListener, sentenceCallback));
        initCacheTask.execute();
        return initCacheTask;
    }

    /**
     * Reads the translation asset, parses it into JSON objects and replaces the shared table with
     * the result of buildTranslationTable. It always reloads, even if a table already exists.
     * translate calls it by itself when the table is null.
     */
    public static void loadTranslations(Context context, ProgressListener progressListener) {
        AppPinGuard.pinThis("sentence translation feature: Place to add more language");

        String json = JsonAssetUtils.loadJSONFromAsset(context, getTranslationFileName(context));
        ArrayList<JSONObject> data = JsonAssetUtils.parseJsonStringToListOfJSONObject(json);

        CommonSentences.translations = CommonCodeRunner.buildTranslationTable(context, data, getNativeLanguageKey(context), progressListener);
    }

    /**
     * Unlike loadSentences, this also fills in the topic translation and the IPA, and it reloads
     * the table on every call instead of reusing it.
     */
    public static ArrayList<Sentence> loadSentencesWithTranslations(Context context, SentenceFilter.FilterModal filter) {
        ArrayList<Sentence> sentences = loadSentences(context, filter);

        loadTranslations(context, null);
        for (Sentence sentence : sentences) {
            sentence.sentenceContent_translation = CommonSentences.translate(context, sentence.sentenceContent, null);
            sentence.topicTrans = CommonSentences.translate(context, sentence.topic, null);
            sentence.sentenceIPA = CommonSentences.translate(context, sentence.sentenceContent, "ipa");

            if (ExampleTranslations.checkExisted(context, sentence.sentenceContent)) {
                sentence.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(context, sentence.sentenceContent, null);
            }
        }

        return sentences;
    }

    /**
     * Translates an array that is already loaded, in the background: it fills in the content
     * translation, topic translation and IPA, then hands the same objects to the callback as a
     * list on the main thread. The callback must not be null; the listener is optional.
     */
    static class TranslateSentencesTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener listener;
        private final SentenceCallback callback;
        private Sentence[] sentences;

        public TranslateSentencesTask(WeakReference<Context> context, Sentence[] sentences, LoadListener listener, SentenceCallback callback) {
            this.contextRef = context;
            this.listener = listener;
            this.callback = callback;
            this.sentences = sentences;
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (Sentence sentence : sentences) {
                sentence.sentenceContent_translation = CommonSentences.translate(contextRef.get(), sentence.sentenceContent, null);
                sentence.topicTrans = CommonSentences.translate(contextRef.get(), sentence.topic, null);
                sentence.sentenceIPA = CommonSentences.translate(contextRef.get(), sentence.sentenceContent, "ipa");

                if (ExampleTranslations.checkExisted(contextRef.get(), sentence.sentenceContent)) {
                    sentence.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(contextRef.get(), sentence.sentenceContent, null);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The listener hears that the task has finished before the callback receives the list.
            if (listener != null) listener.onPostExecute();
            this.callback.returnSentences(SentenceArrays.sentenceArrToList(this.sentences));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) listener.onPreExecute();
        }
    }

    /**
     * Loads and filters sentences in the background. With showTrans it adds content translations
     * only, and leaves topic translation and IPA as loaded. The result is kept in sentenceArr so
     * that onPostExecute can deliver it on the main thread.
     */
    static class LoadSentencesTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener listener;
        private final SentenceCallback callback;
        private final SentenceFilter.FilterModal filter;
        private boolean showTrans;
        private Sentence[] sentenceArr;

        public LoadSentencesTask(WeakReference<Context> context, SentenceFilter.FilterModal filter, boolean showTrans, LoadListener listener, SentenceCallback callback) {
            this.contextRef = context;
            this.listener = listener;
            this.callback = callback;
            this.filter = filter;
            this.showTrans = showTrans;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<Sentence> sentences = loadSentences(contextRef.get(), filter);

            if (showTrans) {
                for (Sentence s : sentences) {
                    s.sentenceContent_translation = CommonSentences.translate(contextRef.get(), s.sentenceContent, null);

                    if (ExampleTranslations.checkExisted(contextRef.get(), s.sentenceContent)) {
                        s.sentenceContent_translation = ExampleTranslations.getExampleSentenceTranslation(contextRef.get(), s.sentenceContent,
                                null);
                    }
                }
            }

            sentenceArr = SentenceArrays.sentencesListAsArray(sentences);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (listener != null) listener.onPostExecute();
            this.callback.returnSentences(SentenceArrays.sentenceArrToList(this.sentenceArr));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null) listener.onPreExecute();
        }
    }

    /**
     * Fills the shared translation table off the main thread. It delivers no data, only listener
     * calls, and in the asynchronous chain those calls start the sentence load.
     */
    private static class CacheInitTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> contextRef;
        private final LoadListener listener;

        public CacheInitTask(WeakReference<Context> context, LoadListener listener) {
            this.contextRef = context;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            loadTranslations(contextRef.get(), null);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (listener != null) listener.onPostExecute();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (listener != null) listener.onPreExecute();
        }
    }
}
