package app.quiz;

import android.content.Context;

import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.content.model.TopicTag;
import app.lesson.data.CachedDataLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The topic lists of the topic dialogs: the saved list mode, the groups and topics of the main
 * collection, the word kinds, and the tags and searches the user saved.
 */
public class TopicSource {
    /**
     * getWordKindTopics gives one tag per entry, in this order.
     */
    private static final String[] WORD_KINDS = {"preposition", "tobe", "article", "adverb", "modal",
            "question word", "determiner of difference", "predeterminer", "distributive determiner",
            "possessive determiners", "quantifiers", "indefinite pronounce", "reciprocal pronounce",
            "demonstrative pronounce", "independent possessive determiners", "common negative form",
            "personal pronouns", "conjunctions", "subordinating conjunctions"};

    /**
     * "Alphabetical order", "Group" or "Common sentence structure", as saved under "pref key topic
     * identifier"; until then alphabetical for the word apps with alphabet topics, else by group.
     */
    public static String getTopicIdentifierForDialogSentencePackage(Context context) {
        // Only the default depends on the word-app topics; once a value is saved, it wins.
        return PrefsHelper.getString(context, "pref key topic identifier",
                DialogTopicProvider.prepareTopicsSpecific_EnglishWordApps(context, false).isEmpty() ? "Group" : "Alphabetical order");
    }

    /** The sentences of the main collection, numbered as the modules number theirs. */
    public static ArrayList<Sentence> getMainSentences(Context context) {
        SentenceSet set = AppConfig.getDataModal(context);
        String prefix = Sentence.getPrefixStandardId(context);
        Sentence[] sentences = CachedDataLoader.loadData(context, "", "", "", "English Sentence Master Default 2000 Sentences",
                prefix, false, set, set.contentPositions, set.audioPosition, set.firstJsonFileName, set.secondJsonFileName, null, null);
        ArrayList<Sentence> list = new ArrayList<>();
        // A null array gives an empty list.
        for (int i = 0; sentences != null && i < sentences.length; i++) {
            // Sentence ids count from 0, standard ids from 1: the third sentence gets 2 and 3.
            sentences[i].setSentenceID(i);
            sentences[i].setStandardID(context, prefix, i + 1);
            list.add(sentences[i]);
        }
        LimitCalculator.keep(list);
        return list;
    }

    /** One tag per group of 10 sentences of the main collection, in order, with its progress. */
    public static ArrayList<TopicTag> getDialogLessonTopics(Context context) {
        return tags(context, getMainSentences(context), true);
    }

    /**
     * The same list as getDialogLessonTopics.
     */
    public static ArrayList<TopicTag> getGroupTopics(Context context) {
        return getDialogLessonTopics(context);
    }

    /** The topics of the main collection's sentences, A to Z, with their progress. */
    public static ArrayList<TopicTag> get2000DefaultSentencePackageTopics(Context context) {
        return TopicTagSorter.sortTopicTagByAlphabet(tags(context, getMainSentences(context), false));
    }

    /**
     * Builds and sorts every topic of the main collection just to see whether there is one.
     */
    public static boolean checkIfAppHasPatternTopics(Context context) {
        return !get2000DefaultSentencePackageTopics(context).isEmpty();
    }

    /** The alphabet topics of the phrasal-verb data set; its counts are not in this code. */
    public static ArrayList<TopicTag> prepareTopicsSpecific_PhrasalVerb() {
        return new ArrayList<>();
    }

    /** One tag per word kind that the sentence list can highlight. */
    public static ArrayList<TopicTag> getWordKindTopics(Context context) {
        ArrayList<TopicTag> tags = new ArrayList<>();
        for (String kind : WORD_KINDS) tags.add(new TopicTag("word kind", kind, "", -1.0F));
        return tags;
    }

    /** The user's tags, a JSON list of names under "pref key tag topics". */
    public static ArrayList<TopicTag> getTagTopics(Context context) {
        return saved(context, "pref key tag topics", "tag");
    }

    /** The user's saved searches, a JSON list under "pref key custom search topics". */
    public static ArrayList<TopicTag> getCustomSearchTopics(Context context) {
        return saved(context, "pref key custom search topics", "custom search");
    }

    private static ArrayList<TopicTag> saved(Context context, String key, String kind) {
        ArrayList<TopicTag> tags = new ArrayList<>();
        String json = PrefsHelper.getString(context, key, null);
        // A missing key gives no tags, and so does a null parse result.
        List<String> names = json == null ? null : JsonListHelper.parseJsonStringToList(json);
        if (names != null) {
            for (String name : names) tags.add(new TopicTag(kind, name, "", -1.0F));
        }
        return tags;
    }

    /** Tags by group or by topic in order of first sentence; progress is the share tracked. */
    private static ArrayList<TopicTag> tags(Context context, ArrayList<Sentence> sentences, boolean byGroup) {
        LinkedHashMap<String, int[]> counts = new LinkedHashMap<>();
        for (Sentence s : sentences) {
            // LinkedHashMap keeps first-seen order; topics are trimmed, so "Food " and "Food"
            // share a tag. c[0] counts sentences, c[1] tracked ones.
            int[] c = counts.computeIfAbsent(byGroup ? s.customLessonOrGroupDividedBy10Item : s.topic.trim(), k -> new int[2]);
            c[0]++;
            if (SentenceProgress.checkSentenceProgressInGeneral(context, s)) c[1]++;
        }
        ArrayList<TopicTag> tags = new ArrayList<>();
        for (String name : counts.keySet()) {
            int[] c = counts.get(name);
            // Every key has at least one sentence, so c[0] is never 0. 3 of 7 tracked gives 42.857
            // for a group but 42 for a topic, as int division truncates; tags.size() is the new
            // tag's index.
            TopicTag tag = byGroup ? new TopicTag("group", name, "", c[1] * 100F / c[0])
                    : TopicTag.createTopicTag(name, "", c[1] * 100 / c[0], tags.size());
            tags.add(tag);
        }
        return tags;
    }
}
