/*
 * Builds the topic and group lists that the quiz and topic dialogs show. The lists are chosen by
 * which app and data file are active, by the sentence collection, and by the topic mode stored for
 * the dialog sentence package. The quiz-kind method returns two parallel name arrays, and the
 * change-topic method returns a TopicChangeDialogData with a label and topic list for the current
 * mode and for the other mode. The two remaining public methods return one list for the current
 * mode. For word-based apps, every method that shows alphabetical or themed buckets gets them from
 * prepareTopicsSpecific_EnglishWordApps, which parses a per-data-file "name-count" string into
 * predefined topic tags, and no state is kept between calls.
 */
package app.quiz;

import android.content.Context;

import app.content.model.TopicTag;
import app.lesson.data.CommonSentences;
import app.lesson.data.ExpressionRepository;
import app.lesson.data.ExpressoSentences;
import app.lesson.data.PatternTopicsProvider;
import app.lesson.data.SentenceHelper;
import app.lesson.data.TransWithGroupProvider;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds only static methods, and every call rebuilds its lists from the Context and AppConfig, so
 * results follow the app and topic mode current at call time.
 */
public class DialogTopicProvider {


    /**
     * Returns a two-element array: index 0 holds the untranslated item names and index 1 the names
     * shown to the user. Both lists grow in pairs, so position i in one always matches position i
     * in the other.
     */
    public static String[][] getTopicOrGroupNamesInChangeQuizKindDialog(final Context context, String sentenceCollectionName) {
        AppPinGuard.pinThis("Mỗi app mỗi khác");
        // A null name is replaced by the saved quiz playlist collection. The switch below still
        // needs a non-null value, because a switch on a null String throws NullPointerException.
        if (sentenceCollectionName == null) {
            sentenceCollectionName = PlaylistStore.getSavedPlayListForQuiz_sentenceCollection(context);
        }

        ArrayList<String> itemNames = new ArrayList<>();
        ArrayList<String> itemTranslatedNames = new ArrayList<>();

        // "All sentences" is added before any branch, so index 0 is that option in both arrays
        // whatever the collection is.
        itemNames.add("All sentences");
        itemTranslatedNames.add(StringTranslator.createTranslate(context, "All sentences"));

        switch (sentenceCollectionName) {
            case "English Sentence Master Default 2000 Sentences":
                // This app check is wider than the ones in the other methods: it also accepts the
                // phrasal verbs apps, English Sentence Master 3 and the
                // English_Course_Jackson_Roger data file. Each app appears twice, once by app name
                // and once as "New app" with its data file name.
                if (AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "english phrasal verbs", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_english200PhrasalVerb")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Sentence Master 3", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "English_Course_Jackson_Roger")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Word Master", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_english4000EssentialWord1")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishBarronIELTS")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS/TOEIC", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishEssentialWordsForTOEIC")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "english idioms", "_data_CommonEnglishIdioms")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_data_CommonEnglishIdioms")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Business English Phrasal Verbs", "_englishPhrasalVerbsForBusiness")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_englishPhrasalVerbsForBusiness")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Phrases and Words for Business", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "iKnow_English_Courses")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 1000 Basic Words for Beginner", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_1000_Basic_English_Words")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 2000 Core Words for Beginner", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_2000_Core_English_Words")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Oxford 3000 Core Words in English", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_3000_English_Words")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Idioms With Picture", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Mad_as_a_Wet_Hen")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Easy English 1", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Easy_English_1")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Barrons TOEFL iBT Campus Vocabulary", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Cambridge Vocabulary for IELTS Advanced", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Cambridge_Vocabulary_for_IELTS_Advanced")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "VOA Special English Words", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "VOA_Special_English_Words_1500_English-Chinese")
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Errors from Longman", null)
                        || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Longman_Dictionary_of_Common_Errors")) {
                    itemNames.add("Bookmarked");
                    itemTranslatedNames.add(StringTranslator.createTranslate(context, "Bookmarked"));
                    ArrayList<String> topicNames = new ArrayList<>();
                    ArrayList<String> topicTranslatedNames = new ArrayList<>();
                    // In alphabetical mode the bucket tags are built with hasBookmarked false, so
                    // no bookmark, tag, word kind, review or search entries are mixed in. Both
                    // arrays get the same "Topic: " text without going through StringTranslator;
                    // bucket "a", for example, shows as "Topic: a".
                    if (TopicSource.getTopicIdentifierForDialogSentencePackage(context).equals("Alphabetical order")) {
                        for (TopicTag topic : DialogTopicProvider.prepareTopicsSpecific_EnglishWordApps(context, false)) {
                            topicNames.add("Topic: " + topic.tagTopic);
                            topicTranslatedNames.add("Topic: " + topic.tagTopic);
                        }
                    }
                    // Group mode adds group names with no prefix. The "" + turns the value into a
                    // String, so a null tagTopic would appear as the text "null". In any mode
                    // other than these two, the list stops after Bookmarked.
                    if (TopicSource.getTopicIdentifierForDialogSentencePackage(context).equals("Group")) {
                        for (TopicTag topic : TopicSource.getGroupTopics(context)) {
                            topicNames.add("" + topic.tagTopic);
                            topicTranslatedNames.add("" + topic.tagTopic);
                        }
                    }
                    // Topics are gathered in local lists first and appended here, which keeps the
                    // order All sentences, Bookmarked, then topics.
                    itemNames.addAll(topicNames);
                    itemTranslatedNames.addAll(topicTranslatedNames);
                } else {
                    itemNames.add("Bookmarked");
                    itemTranslatedNames.add(StringTranslator.createTranslate(context, "Bookmarked"));
                    // Other apps on the default collection list plain group names from
                    // GroupNameProvider. The same untranslated names fill both arrays, and the
                    // provider is called once for each array.
                    itemNames.addAll(Arrays.asList(GroupNameProvider.getGroupNames_OnlyGroup(context)));
                    itemTranslatedNames.addAll(Arrays.asList(GroupNameProvider.getGroupNames_OnlyGroup(context)));
                }
                break;
            case "English Common Expressions 2":
                // Each sentence package supplies its own topic tags. The key gets the "Topic: "
                // prefix, while the shown name is the tag's topicTrans, so the two arrays differ
                // here.
                for (TopicTag topic : ExpressoSentences.getTopicTags(context)) {
                    itemNames.add("Topic: " + topic.tagTopic);
                    itemTranslatedNames.add(topic.topicTrans);
                }
                break;
            case "English Common Sentence Pattern":
                for (TopicTag topic : SentenceHelper.getTopicTags(context)) {
                    itemNames.add("Topic: " + topic.tagTopic);
                    itemTranslatedNames.add(topic.topicTrans);
                }
                break;
            case "English Common Expressions 1":
                for (TopicTag topic : ExpressionRepository.getTopicTags(context)) {
                    itemNames.add("Topic: " + topic.tagTopic);
                    itemTranslatedNames.add(topic.topicTrans);
                }
                break;
            case "2000 Commonly Used Sentences":
                for (TopicTag topic : CommonSentences.getTopicTags(context)) {
                    itemNames.add("Topic: " + topic.tagTopic);
                    itemTranslatedNames.add(topic.topicTrans);
                }
                break;
            // The case label ends with a space, so only a collection name with that exact trailing
            // space matches. Without the space, the name falls through to the default branch.
            case "Your created sentences/phrases ":
                for (TopicTag topic : PatternTopicsProvider.getTopicTags(context)) {
                    itemNames.add("Topic: " + topic.tagTopic);
                    itemTranslatedNames.add(topic.topicTrans);
                }
                break;
            default:
                // Any collection not named above, including an unknown one, gets the tags from
                // TransWithGroupProvider.
                for (TopicTag topic : TransWithGroupProvider.getTopicTags(context)) {
                    itemNames.add("Topic: " + topic.tagTopic);
                    itemTranslatedNames.add(topic.topicTrans);
                }
                break;
        }

        // The lists become the two rows of the result, and they always have equal length because
        // every branch above adds to both lists together.
        String[] names = SentenceArrays.listAsArray(itemNames);
        String[] translatedNames = SentenceArrays.listAsArray(itemTranslatedNames);
        return new String[][]{names, translatedNames};
    }


    /**
     * Pairs the current mode's label and list (text1, topicsData1) with the other mode's label and
     * list (text2, topicsData2). text1 is left non-final so callers can relabel after
     * construction. Both labels are null when the builder's mode switch matches no case.
     */
    public static class TopicChangeDialogData {
        public String text1;
        public final String text2;
        public final ArrayList<TopicTag> topicsData1;
        public final ArrayList<TopicTag> topicsData2;

        public TopicChangeDialogData(String text1, String text2, ArrayList<TopicTag> topicsData1, ArrayList<TopicTag> topicsData2) {
            this.text1 = text1;
            this.text2 = text2;
            this.topicsData1 = topicsData1;
            this.topicsData2 = topicsData2;
        }
    }


    /**
     * Builds the dialog data for switching topic mode. The topics argument is used only for
     * sentence packages outside the default collection, where it becomes the first list unchanged.
     * sentenceCollectionName must be non-null when the app is neither the phrasal verbs language
     * nor one of the listed word apps, since it then feeds a String switch.
     */
    public static TopicChangeDialogData getTopicOrGroupNamesInChangeTopicDialog(Context context, String sentenceCollectionName, ArrayList<TopicTag> topics) {
        AppPinGuard.pinThis("Mỗi app mỗi khác");
        ArrayList<TopicTag> topics1, topics2;

        String text1 = null, text2 = null;
        // The mode is read once here, and every switch below uses this value.
        String typeNow = TopicSource.getTopicIdentifierForDialogSentencePackage(context);

        // These defaults survive only when no case below replaces them; they then return with null
        // labels. That happens, for example, in the phrasal verbs app in a mode other than Group
        // or Alphabetical order.
        topics1 = TopicSource.getDialogLessonTopics(context);
        topics2 = TopicSource.get2000DefaultSentencePackageTopics(context);

        String mainAppLanguage = AppConfig.getLanguage();
        // The phrasal verbs app is recognised by AppConfig.getLanguage, not by the quickCheck
        // calls used elsewhere. It swaps group topics and the phrasal-verb alphabetical list so
        // that the current mode's list comes first.
        if (mainAppLanguage.equals("english phrasal verbs")) {
            switch (typeNow) {
                case "Group":
                    text1 = "Group";
                    text2 = "Alphabetical order";
                    topics1 = TopicSource.getGroupTopics(context);
                    topics2 = TopicSource.prepareTopicsSpecific_PhrasalVerb();
                    break;
                case "Alphabetical order":
                    text1 = "Alphabetical order";
                    text2 = "Group";
                    topics1 = TopicSource.prepareTopicsSpecific_PhrasalVerb();
                    topics2 = TopicSource.getGroupTopics(context);
                    break;
            }
        } else {
            // For word apps the alphabetical side is built with hasBookmarked true, so it starts
            // with bookmark, tag, word kind and optional review entries and ends with custom
            // search topics. The group side is the dialog lesson topics.
            if (AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Word Master", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_english4000EssentialWord1")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishBarronIELTS")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS/TOEIC", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishEssentialWordsForTOEIC")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "english idioms", "_data_CommonEnglishIdioms")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_data_CommonEnglishIdioms")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Business English Phrasal Verbs", "_englishPhrasalVerbsForBusiness")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_englishPhrasalVerbsForBusiness")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Phrases and Words for Business", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "iKnow_English_Courses")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 1000 Basic Words for Beginner", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_1000_Basic_English_Words")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 2000 Core Words for Beginner", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_2000_Core_English_Words")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Oxford 3000 Core Words in English", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_3000_English_Words")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Idioms With Picture", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Mad_as_a_Wet_Hen")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Easy English 1", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Easy_English_1")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Barrons TOEFL iBT Campus Vocabulary", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Cambridge Vocabulary for IELTS Advanced", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Cambridge_Vocabulary_for_IELTS_Advanced")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "VOA Special English Words", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "VOA_Special_English_Words_1500_English-Chinese")
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Errors from Longman", null)
                    || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Longman_Dictionary_of_Common_Errors")) {
                switch (typeNow) {
                    case "Alphabetical order":
                        text1 = "Alphabetical order";
                        text2 = "Group";
                        topics1 = DialogTopicProvider.prepareTopicsSpecific_EnglishWordApps(context, true);
                        topics2 = TopicSource.getDialogLessonTopics(context);
                        break;
                    case "Group":
                        text1 = "Group";
                        text2 = "Alphabetical order";
                        topics1 = TopicSource.getDialogLessonTopics(context);
                        topics2 = DialogTopicProvider.prepareTopicsSpecific_EnglishWordApps(context, true);
                        break;
                }
            } else {
                // The remaining apps are decided by sentence collection. Unlike the quiz-kind
                // method, there is no fallback for a null name here.
                switch (sentenceCollectionName) {
                    case "English Sentence Master Default 2000 Sentences":
                        // With pattern topics, any mode other than "Common sentence structure",
                        // including an unknown one, is treated as Group.
                        if (TopicSource.checkIfAppHasPatternTopics(context)) {
                            switch (typeNow) {
                                case "Common sentence structure":
                                    text1 = "Common sentence structure";
                                    text2 = "Group";
                                    topics1 = TopicSource.get2000DefaultSentencePackageTopics(context);
                                    topics2 = TopicSource.getDialogLessonTopics(context);
                                    break;
                                case "Group":
                                default:
                                    text1 = "Group";
                                    text2 = "Common sentence structure";
                                    topics1 = TopicSource.getDialogLessonTopics(context);
                                    topics2 = TopicSource.get2000DefaultSentencePackageTopics(context);
                                    break;
                            }
                        } else {
                            // Without pattern topics the second list is empty. The alternative
                            // label is still set, but the other mode offers no topics.
                            text1 = "Group";
                            text2 = "Common sentence structure";
                            topics1 = TopicSource.getDialogLessonTopics(context);
                            topics2 = new ArrayList<>();
                        }
                        break;
                    default:
                        // other sentence packages show the given topics and no second list
                        text1 = "Group";
                        text2 = "Common sentence structure";
                        topics2 = new ArrayList<>();
                        topics1 = topics;
                        break;
                }
            }
        }
        return new TopicChangeDialogData(text1, text2, topics1, topics2);
    }


    /**
     * used to prepare a list of topics
     */
    public static ArrayList<TopicTag> getTopicForDialogSentencesPackage(Context context) {
        AppPinGuard.pinThis("Mỗi app mỗi khác");
        ArrayList<TopicTag> topics;
        // Returns only the list for the current mode. Word apps honour all three modes. Other apps
        // honour "Common sentence structure" only when they have pattern topics, and every other
        // case gets the dialog lesson topics.
        String typeNow = TopicSource.getTopicIdentifierForDialogSentencePackage(context);
        if (AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Word Master", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_english4000EssentialWord1")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishBarronIELTS")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS/TOEIC", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishEssentialWordsForTOEIC")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "english idioms", "_data_CommonEnglishIdioms")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_data_CommonEnglishIdioms")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Business English Phrasal Verbs", "_englishPhrasalVerbsForBusiness")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_englishPhrasalVerbsForBusiness")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Phrases and Words for Business", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "iKnow_English_Courses")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 1000 Basic Words for Beginner", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_1000_Basic_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 2000 Core Words for Beginner", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_2000_Core_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Oxford 3000 Core Words in English", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_3000_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Idioms With Picture", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Mad_as_a_Wet_Hen")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Easy English 1", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Easy_English_1")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Barrons TOEFL iBT Campus Vocabulary", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Cambridge Vocabulary for IELTS Advanced", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Cambridge_Vocabulary_for_IELTS_Advanced")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "VOA Special English Words", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "VOA_Special_English_Words_1500_English-Chinese")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Errors from Longman", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Longman_Dictionary_of_Common_Errors")) {
            // Group, and any mode not named, falls to the dialog lesson topics. The alphabetical
            // list includes the bookmark, tag, word kind, review and custom search entries,
            // because it is built with true.
            switch (typeNow) {
                case "Alphabetical order":
                    topics = DialogTopicProvider.prepareTopicsSpecific_EnglishWordApps(context, true);
                    break;
                case "Common sentence structure":
                    topics = TopicSource.get2000DefaultSentencePackageTopics(context);
                    break;
                case "Group":
                default:
                    topics = TopicSource.getDialogLessonTopics(context);
                    break;
            }
        } else {
            // Without pattern topics the stored mode is ignored, and lesson topics are returned
            // even in alphabetical mode.
            if (TopicSource.checkIfAppHasPatternTopics(context)) {
                switch (typeNow) {
                    case "Common sentence structure":
                        topics = TopicSource.get2000DefaultSentencePackageTopics(context);
                        break;
                    case "Group":
                    default:
                        topics = TopicSource.getDialogLessonTopics(context);
                        break;
                }
            } else {
                topics = TopicSource.getDialogLessonTopics(context);
            }
        }
        return topics;
    }


    /**
     * Nothing is sorted here; group data is only added to the list.
     */
    public static ArrayList<TopicTag> getTopicsDataForTopicsAdapterBasedOnApp(Context context) {
        AppPinGuard.pinThis("Mỗi app mỗi khác");
        // For word and phrasal-verb apps the list is built in this order: bookmark, tag topics,
        // word kind topics, optional review, the mode's topics, then custom search topics. Other
        // apps return early, so the search topics appended at the end never reach them.
        ArrayList<TopicTag> topics = new ArrayList<>();

        // Unlike the quiz-kind method's check, this list leaves out the phrasal verbs apps. The
        // next branch catches them, so their alphabetical mode uses the phrasal-verb list instead
        // of predefined buckets.
        if (AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Word Master", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_english4000EssentialWord1")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishBarronIELTS")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Essential Words for IELTS/TOEIC", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishEssentialWordsForTOEIC")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "english idioms", "_data_CommonEnglishIdioms")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_data_CommonEnglishIdioms")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Business English Phrasal Verbs", "_englishPhrasalVerbsForBusiness")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_englishPhrasalVerbsForBusiness")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Phrases and Words for Business", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "iKnow_English_Courses")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 1000 Basic Words for Beginner", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_1000_Basic_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English 2000 Core Words for Beginner", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_2000_Core_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Oxford 3000 Core Words in English", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_3000_English_Words")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Idioms With Picture", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Mad_as_a_Wet_Hen")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Easy English 1", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Easy_English_1")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Barrons TOEFL iBT Campus Vocabulary", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "Cambridge Vocabulary for IELTS Advanced", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Cambridge_Vocabulary_for_IELTS_Advanced")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "VOA Special English Words", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "VOA_Special_English_Words_1500_English-Chinese")
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "English Common Errors from Longman", null)
                || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "Longman_Dictionary_of_Common_Errors")

        ) {
            // The bookmark entry always comes first in this list. Its label goes through
            // StringUtils.uppercaseFirstLetterAndIgnoreTheRest.
            topics.add(new TopicTag("bookmark", StringUtils.uppercaseFirstLetterAndIgnoreTheRest("bookmarked sentence"), "", -1.0F));
            //add tag topics
            topics.addAll(TopicSource.getTagTopics(context));
            //add topic search with word kind
            topics.addAll(TopicSource.getWordKindTopics(context));
            //add Smart Review
            if (AppConfig.checkAppHasReviewFeatures(context)) {
                // The review entry is added only when AppConfig reports review features for this
                // app.
                topics.add(new TopicTag("smart review", "Review", "", -1.0F));
            }
            if (TopicSource.getTopicIdentifierForDialogSentencePackage(context).equals("Alphabetical order")) {
                // false is passed because the bookmark, tag, word kind and review entries are
                // already in the list. Passing true would add them a second time, and custom
                // search topics would appear twice once the end of the method appends them.
                topics.addAll(DialogTopicProvider.prepareTopicsSpecific_EnglishWordApps(context, false));
            }
            if (TopicSource.getTopicIdentifierForDialogSentencePackage(context).equals("Group")) {
                // In a mode other than these two, no mode topics are added, but the leading
                // entries and the trailing search topics are still returned.
                topics.addAll(TopicSource.getGroupTopics(context));
            }

        } else if (AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "english phrasal verbs", null) || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_english200PhrasalVerb")) {
            // Same layout as the word-app branch. The only difference is that alphabetical mode
            // takes TopicSource's phrasal-verb list.
            topics.add(new TopicTag("bookmark", StringUtils.uppercaseFirstLetterAndIgnoreTheRest("bookmarked sentence"), "", -1.0F));
            //add tag topics
            topics.addAll(TopicSource.getTagTopics(context));
            //add topic search with word kind
            topics.addAll(TopicSource.getWordKindTopics(context));
            //add Smart Review
            if (AppConfig.checkAppHasReviewFeatures(context)) {
                topics.add(new TopicTag("smart review", "Review", "", -1.0F));
            }
            if (TopicSource.getTopicIdentifierForDialogSentencePackage(context).equals("Alphabetical order")) {
                topics.addAll(TopicSource.prepareTopicsSpecific_PhrasalVerb());
            }
            if (TopicSource.getTopicIdentifierForDialogSentencePackage(context).equals("Group")) {
                topics.addAll(TopicSource.getGroupTopics(context));
            }
        } else {
            // sentence packages return their topics without the custom search topics
            if (!TopicSource.checkIfAppHasPatternTopics(context)
                    && !AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "EnglishExpressions")) {
                // Apps without pattern topics, other than the EnglishExpressions data file, get
                // lesson topics whatever the mode.
                return TopicSource.getDialogLessonTopics(context);
            }
            switch (TopicSource.getTopicIdentifierForDialogSentencePackage(context)) {
                case "Common sentence structure":
                    return TopicSource.get2000DefaultSentencePackageTopics(context);
                case "Alphabetical order":
                    // Built with true, so this list carries its own bookmark, review and custom
                    // search entries even though the early return skips the search append at the
                    // end of the method.
                    return DialogTopicProvider.prepareTopicsSpecific_EnglishWordApps(context, true);
                default:
                    return TopicSource.getDialogLessonTopics(context);
            }
        }
        //Add Search topic
        topics.addAll(TopicSource.getCustomSearchTopics(context));
        return topics;
    }


    /**
     * For English word based apps
     * <p>
     * if hasBookmarked is true, it will add bookmarked, tag, word kind, smart review
     * and custom search topics too
     * <p>
     * The counts are a String of "topic-count" pairs separated by commas;
     * the topic name may be a letter of the alphabet or a topic name.
     */
    public static ArrayList<TopicTag> prepareTopicsSpecific_EnglishWordApps(Context context, boolean hasBookmarked) {
        // An empty string means no predefined topics. Each matching check below overwrites it, so
        // the last match wins.
        String counts = "";
        ArrayList<TopicTag> topics = new ArrayList<>();
        if (hasBookmarked) {
            // These are the same leading entries that the adapter method builds for word apps.
            topics.add(new TopicTag("bookmark", StringUtils.uppercaseFirstLetterAndIgnoreTheRest("bookmarked sentence"), "", -1.0F));
            //add tag topics
            topics.addAll(TopicSource.getTagTopics(context));
            //add topic search with word kind
            topics.addAll(TopicSource.getWordKindTopics(context));
            //add Smart Review
            if (AppConfig.checkAppHasReviewFeatures(context)) {
                topics.add(new TopicTag("smart review", "Review", "", -1.0F));
            }
        }
        // quickCheckApp matches by app name, and the paired check matches the "New app" data file.
        // A later match in the data-file chain below replaces whatever these three set.
        if (AppConfig.quickCheckApp(context, "English Common Word Master") || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "_english4000EssentialWord1")) {
            counts = "a-104,b-50,c-119,d-89,e-69,f-54,g-25,h-34,i-56,j-3,k-6,l-36,m-45,n-22,o-38,p-103,q-2,r-86,s-141,t-48,u-13,v-26,w-30,y-1";
        }
        if (AppConfig.quickCheckApp(context, "English Essential Words for IELTS") || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishBarronIELTS")) {
            counts = "a-18,b-3,c-17,d-16,e-10,f-6,g-2,h-3,i-15,l-3,m-8,n-5,o-8,p-12,q-1,r-18,s-23,t-15,u-7,v-6,w-4";
        }
        if (AppConfig.quickCheckApp(context, "English Essential Words for IELTS/TOEIC") || AppConfig.quickCheckSeriesAndAppAndJsonData(context, 0, "New app", "englishEssentialWordsForTOEIC")) {
            counts = "a-70,b-25,c-76,d-50,e-39,f-25,g-11,h-6,i-32,j-2,k-1,l-20,m-22,n-5,o-24,p-53,q-3,r-56,s-60,t-22,u-4,v-7,w-8,y-1";
        }
        // The phrasal-verb data file returns TopicSource's list directly. Any bookmark, tag, word
        // kind and review entries already added are dropped, and no custom search topics are
        // appended, even when hasBookmarked is true.
        if (AppConfig.getDataModal(context).firstJsonFileName.equals("_english200PhrasalVerb")) {
            return TopicSource.prepareTopicsSpecific_PhrasalVerb();
        }
        // The chain picks counts by the first JSON file name. Each entry is a bucket name and a
        // count: letters (accented letters included) for alphabetical sets, or topic names for
        // themed sets. A name may hold spaces, "&", parentheses or the long dash "—", but not the
        // ASCII hyphen, because that separates the name from the count.
        if (AppConfig.getDataModal(context).firstJsonFileName.equals("VOA_Special_English_Words_1500_English-Chinese")) {
            counts = "a-156,b-121,c-219,d-137,e-123,f-156,g-77,h-132,i-89,j-17,k-19,l-118,m-135,n-72,o-88,p-190,q-11,r-167,s-354,t-166,u-26,v-26,w-131,x-1,y-12,z-3";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("iKnow_English_Courses")) {
            counts = "Idiom & Phrase-58,Daily Talking-95,a-22,b-17,c-37,d-14,e-8,f-10,g-5,h-7,i-3,j-3,k-2,l-10,m-13,n-2,o-7,p-16,r-13,s-21,t-15,u-4,w-5,y-1";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Illustrated_Everyday_Idioms_with_Stories")) {
            counts = "a-25,b-24,Error-1";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Mad_as_a_Wet_Hen")) {
            counts = "Angry-4,Birds and Fowl-8,Bulls-1,Chest-1,Colors-6,Dogs-4,Ears-2,Eyes-2,Face and Head-6,Fish-2,Food-9,Happy and Sad-2,Hats-5,Heart-2,Horses-3,In Trouble-3,Insects-4,Body Parts-6,More Animals-2,Mouth-3,Neck and Throat-2,Nose-3,Rodents-3,Wolves-2";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Easy_English_1")) {
            counts = "accessories-11,animal body parts-16,art-10,bathroom-17,bicycle-1,birds-15,body parts-49,books-4,camping-9,car-23,casino-10,clothing parts-10,colors-10,community-1,computer-9,construction-12,containers-7,domestic animals-26,drinks-8,drinks (and dessert)-1,electronics-15,electronics (in a kitchen)-4,electronics (in the kitchen)-2,entertainment-1,fairy tale-12,fire-13,fishing tackle-2,flowers-7,food-46,fruit-23,furniture-9,Garden-1,garden-11,hats-6,house-6,in a pocket-10,indoor clothes-13,insects-13,jewelry-13,kitchen-25,materials-10,medicine-12,music-9,numbers-23,Numbers-5,nuts-2,occupation-1,Occupations-1,occupations-58,office-17,outdoor clothes-10,People-1,people-10,places-15,planets-2,post-4,room-7,scenery-37,school-12,shapes-13,shoes-7,shopping-2,sky-18,sport-1,sports-16,sports equipment-11,street-11,text-7,text (money)-1,tool-1,tools-12,Toys-1,toys-13,transport-21,tree parts-9,trees-7,underwear-2,vegetables-18,verbs-30,water animals-17,weapon-22,wild animals-25";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("_1000_Basic_English_Words")) {
            counts = "a-17,b-16,c-19,d-10,e-13,f-13,g-6,h-14,i-6,j-2,k-3,l-7,m-11,n-4,o-2,p-24,r-12,s-37,t-9,u-2,v-2,w-10,y-1";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("_2000_Core_English_Words")) {
            counts = "Body & Health-40,Food-20,Nature-40,Sports & Games-20,Technology-60,Travel-60";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("_3000_English_Words")) {
            counts = "Idiom & Phrase-1, a-239,b-166,c-330,d-194,e-177,f-159,g-89,h-102,i-143,j-26,k-26,l-109,m-152,n-69,o-93,p-273,q-15,r-190,s-406,t-177,u-84,v-38,w-119,y-16,z-2";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Cambridge_Vocabulary_for_IELTS_Advanced")) {
            counts = "a-28,b-19,c-50,d-23,e-23,f-19,g-4,h-20,i-29,j-2,k-1,l-2,m-28,n-8,o-7,p-31,r-19,s-38,t-26,u-3,v-7,w-6";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Irregular_Verbs_English_with_definition_from_Oxford")) {
            counts = "a-2,b-26,c-8,d-9,e-1,f-15,g-5,h-7,k-4,l-12,m-4,o-1,p-3,q-1,r-7,s-47,t-8,u-3,w-10";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Advanced_English_Vocabulary_part_I")) {
            counts = "Phrase & Idiom-633, a-85,b-52,c-88,d-67,e-61,f-50,g-23,h-31,i-48,j-6,k-4,l-19,m-30,n-9,o-12,p-37,q-6,r-28,s-53,t-27,u-3,v-4,w-18,y-4,z-2";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Advanced_English_Vocabulary_part_II")) {
            counts = "Phrase & Idiom-655,a-9,b-37,c-48,d-30,e-17,f-28,g-24,h-24,i-35,j-11,k-4,l-29,m-35,n-14,o-25,p-115,q-9,r-40,s-113,t-40,u-18,v-24,w-12,y-1,z-3";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Advanced_English_Vocabulary_part_III")) {
            counts = "a-47,b-102,c-118,d-75,e-38,f-79,g-58,h-59,i-47,j-14,k-6,l-51,m-49,n-23,o-31,p-117,q-5,r-75,s-214,t-98,u-24,v-14,w-48,y-5,z-3";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Advanced_English_Vocabulary_part_IV")) {
            counts = "a-48,b-61,c-76,d-49,e-38,f-49,g-34,h-35,i-42,j-9,k-6,l-32,m-40,n-16,o-15,p-67,q-3,r-40,s-99,t-42,u-9,v-12,w-21,y-5,z-2";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Advanced_English_Vocabulary_part_V")) {
            counts = "a-12,b-26,c-27,d-21,e-7,f-19,g-7,h-12,i-6,j-3,k-3,l-9,m-9,n-3,o-8,p-11,q-3,r-11,s-33,t-20,u-3,v-2,w-12";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Duolingo_English_to_German_and_German_to_English")) {
            counts = "a-42,b-38,d-704,e-40,f-22,g-40,h-24,i-36,j-8,k-18,l-26,m-18,n-28,o-6,p-8,r-16,s-76,t-14,u-12,v-18,w-72,z-14,ä-2,ö-2,ü-4";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Essential_German_for_English_Speakers")) {
            counts = "a-28,b-44,c-1,d-20,e-27,f-39,g-30,h-39,i-4,j-8,k-43,l-25,m-34,n-20,o-8,p-15,q-1,r-21,s-88,t-33,u-4,v-16,w-27,z-30,ö-2,ü-1";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Essential_French")) {
            counts = "a-38,b-33,c-67,d-31,e-24,f-24,g-16,h-14,i-6,j-17,k-1,l-25,m-46,n-19,o-15,p-65,q-12,r-18,s-57,t-34,u-4,v-26,z-1,é-5,î-1,œ-2";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("German_Top_4000_vocabulary")) {
            counts = "Phrase & Idiom-1, a-429,b-327,c-25,d-169,e-303,f-183,g-223,h-149,i-136,j-43,k-190,l-119,m-184,n-105,o-54,p-129,q-10,r-129,s-432,t-130,u-99,v-267,w-169,z-146,ä-11,ö-10,ü-43";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Spanish_Top_5000_Vocabulary")) {
            counts = "a-537,b-117,c-653,d-354,e-413,f-173,g-96,h-96,i-286,j-42,k-3,l-149,m-272,n-89,o-116,p-506,q-21,r-318,s-303,t-236,u-28,v-153,w-1,y-4,z-2,á-11,é-8,í-5,ó-4,ú-5";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("_data_CommonEnglishIdioms")) {
            counts = "a-17,b-68,c-49,d-27,e-7,f-42,g-64,h-57,i-22,j-8,k-25,l-30,m-34,n-16,o-43,p-56,q-1,r-26,s-1,t-6,u-1";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("Barrons_TOEFL_iBT_Campus_Vocabulary_Flash_Cards")) {
            counts = "a-10,b-10,c-27,d-16,e-7,f-11,g-9,h-9,i-5,j-1,k-1,l-12,m-8,n-3,o-10,p-17,q-2,r-10,s-25,t-14,u-3,w-2,x-1";
        } else if (AppConfig.getDataModal(context).firstJsonFileName.equals("EnglishExpressions")) {
            counts = "A smoker’s response to a nonsmoker’s complaint-6,After you have been introduced to someone-9,After you have greeted someone-6,Agreeing with a speaker-6,Answers to “How did you find out?”-16,Approaching the opposite sex-19,Arguing about the facts-10,Asking about the alertness of someone-11,Asking for an explanation-10,Asking how someone is-12,Asking in disbelief or disagreement-14,Asking someone for a date-11,Asking someone how things are going-17,Asking to be trusted-13,Attempting to put an end to a misunderstanding-5,Blaming something on fate or destiny-21,Bringing a conversation to an end-9,Calling someone crazy-18,Claiming that something is easy to understand-7,Coming to the point of the matter-8,Commenting on the uniqueness of someone-5,Concerning a journey or vacation-14,Confirming that you are paying attention-5,Criticism of someone with whom you disagree-16,Criticizing someone’s misunderstanding-17,Directing attention to an object-12,Encouraging an explanation-3,Encouraging someone not to be excited-18,Encouraging someone not to be offended—informal-5,Encouraging someone to be less aggressive—informal-7,Encouraging someone to be more sensible-4,Encouraging someone to be prudent—clichés-8,Encouraging someone to believe you-20,Encouraging someone to relax-18,Encouraging someone to speak plainly-15,Ending a conversation abruptly-8,Ending a telephone conversation-9,Explaining that you have been busy-12,Expressing acceptance-31,Expressing encouragement-9,Expressing friendship-12,Expressing ignorance-16,Expressing indifference-20,Expressing refusal-40,Expressing rejection-18,Expressing reluctance-20,Expressing stress or anxiety-20,Expressing support for someone-14,Expressing surprise at meeting someone-14,Expressing trust in someone-7,Expressing your state of health and happiness-14,Forgetfulness-17,General greetings-15,Getting someone to listen to you-15,Getting someone’s attention-5,Giving advice to someone whose life is too busy-13,Giving instructions to someone you’ve lent something to-9,Greeting a person you haven’t seen in a long time-4,Greetings for various times of the day-8,Instructions about keeping a secret-22,Introducing a secret-12,Introducing someone to someone else-14,Inviting a friend for a drink or coffee-6,Inviting someone to talk-9,Knowing something after the fact-10,Leaving a place-24,Making plans to keep in touch with someone-11,Making sure you are understood-13,Making the best of a bad situation-50,Noting digressions in a conversation-18,Offering help to someone-8,Promising to keep a secret-5,Questioning someone’s sanity-22,Questions a smoker might ask-8,Repeating what you have said-10,Requesting that the speaker get to the point-9,Showing disbelief-9,Signaling the end of a conversation-8,Simple agreement-16,Simple goodbyes-33,Simple greetings-6,Starting an informal conversation-15,Stating categorical disagreement-12,Stating simple disagreement or refusal-7,Stating strong disagreement-17,Stating that someone is wrong-8,Stating that something is settled-16,Stating that you understand-8,Stating your concurrence-16,Stating your disagreement with a proposition-5,Taking leave of someone-10,Telling how you have been doing—negative-16,Telling how you have been doing—neutral-9,Telling how you have been doing—positive-7,Turning someone down-13,Various conversational phrases-9,Welcoming someone who has returned-6,What to say to a smoker-11,When someone does not understand you-7,When someone is anxious and under stress-10,When someone is being repetitious-6,When someone is cold and unfeeling—informal-14,When someone is in debt-6,When someone is in trouble-16,When someone is leaving on a journey-11,When someone says something outrageous-11,When you are in trouble-13,When you are out of money-19,When you are overworked and doing too much-3,When you do not understand someone-7,When you have just been introduced to someone-13";
        }


        // Assigns the same counts as the first check for this data file, after the chain, so this
        // file ends with these counts whatever an earlier check set.
        if (AppConfig.getDataModal(context).firstJsonFileName.equals("_english4000EssentialWord1")) {
            counts = "a-104,b-50,c-119,d-89,e-69,f-54,g-25,h-34,i-56,j-3,k-6,l-36,m-45,n-22,o-38,p-103,q-2,r-86,s-141,t-48,u-13,v-26,w-30,y-1";
        }

        // apps without predefined counts get no predefined topics
        if (!counts.isEmpty()) {
            // Tags are appended in string order, with no sorting or merging. For example,
            // "a-104,b-50" gives tag "a" with count 104, then tag "b" with count 50, and "Numbers"
            // and "numbers" in the Easy_English_1 string stay two separate tags.
            for (String countNow : counts.split(",")) {
                // Index 0 is taken as the name and index 1 as the count; any further
                // hyphen-separated pieces are ignored.
                String[] topicAndCount = countNow.split("-");
                // Entries that follow ", " start with a space, as in the " a-239" entries. The
                // name part goes through StringUtils.safelyTrim before it becomes the tag's name.
                String topicNow = StringUtils.safelyTrim(topicAndCount[0]);
                TopicTag tag = new TopicTag("predefined topic", topicNow, "", -1.0F);
                // The count part must be bare digits, because Integer.parseInt throws
                // NumberFormatException on anything else, including a space after the number. For
                // example, "Idiom & Phrase-1" gives count 1.
                tag.predefinedItemCount = Integer.parseInt(topicAndCount[1]);
                topics.add(tag);
            }
        }
        // Custom search topics come last, and only in the full list requested with hasBookmarked.
        if (hasBookmarked) {
            //Add Search topic
            topics.addAll(TopicSource.getCustomSearchTopics(context));
        }
        // With hasBookmarked the order is bookmark, tag, word kind, optional review, predefined
        // buckets, then custom search; without it, the result holds only the buckets.
        return topics;
    }
}
