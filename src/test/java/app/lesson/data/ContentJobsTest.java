/*
 * Robolectric tests of how content reaches the app: the main collection through CachedDataLoader,
 * the modules in ExpressoSentences and SentenceHelper, progress filters, topic dialogs and content
 * settings. State is shared through preferences: the native language decides translations, and
 * track writes the same progress keys that filters and topic progress read. The asynchronous
 * loaders post their results to the main looper, which await pumps until each result is in. The
 * content settings test points the loader at a temporary modules file through a system property
 * and clears it afterwards.
 */
package app.lesson.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.callback.LoadListener;
import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.content.model.TopicTag;
import app.quiz.AppConfig;
import app.quiz.ContentSettings;
import app.quiz.DialogTopicProvider;
import app.quiz.PlaylistStore;
import app.quiz.PrefsHelper;
import app.quiz.SentenceFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each round idles the main looper so
        // posted results are delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If time runs out the test fails here, not on a null result further on.
        assertTrue(done.getAsBoolean());
    }

    private static List<String> names(List<TopicTag> tags) {
        List<String> names = new ArrayList<>();
        for (TopicTag tag : tags) names.add(tag.tagTopic);
        return names;
    }

    /** Marks a sentence as listened to count times. */
    private void track(Sentence sentence, int count) {
        // Progress keys are named by sentence text: a last time, then a listening count for target
        // 1.
        PrefsHelper.setLong(context, 1000L, "sentence progress time " + sentence.sentenceContent);
        PrefsHelper.setInt(context, "sentence progress count 1 " + sentence.sentenceContent, count);
    }

    @Test
    public void theMainCollectionLoadsWithItsTopics() {
        SentenceSet set = AppConfig.getDataModal(context);
        Sentence[] sentences = CachedDataLoader.loadData(context, "", "", "", "English Sentence Master Default 2000 Sentences",
                "main_", false, set, set.contentPositions, set.audioPosition, set.firstJsonFileName, set.secondJsonFileName, null, null);
        // The main collection loads eleven records with their topic letter, word and group fields
        // filled.
        assertEquals(11, sentences.length);
        Sentence first = sentences[0];
        assertEquals("The company will accept applications until May.", first.sentenceContent);
        assertEquals("accept: to agree to take something", first.sentenceContent2);
        assertEquals("toeic_1.mp3", first.sound);
        assertEquals("a", first.topic);
        assertEquals("accept", first.subDataInGeneral.word);
        assertEquals("Group 2", sentences[10].customLessonOrGroupDividedBy10Item);
        assertEquals("s", sentences[10].topic);
        // The language is set after loading; the translation is looked up when asked, so it still
        // applies.
        PrefsHelper.setString(context, "pref key native language script code", "vietnamese");
        assertEquals("Công ty sẽ nhận đơn đăng ký đến tháng Năm.", first.getSentenceWhichIsTheSecondLanguage(context));
    }

    @Test
    public void aModuleLoadsByTopicOrProgressTranslatesAndListsItsTopics() throws InterruptedException {
        PrefsHelper.setString(context, "pref key native language script code", "vietnamese");
        // calls[0] counts onPreExecute and calls[1] counts onPostExecute.
        int[] calls = new int[2];
        LoadListener listener = new LoadListener() {
            @Override public void onPreExecute() { calls[0]++; }
            @Override public void onPostExecute() { calls[1]++; }
        };
        AtomicReference<ArrayList<Sentence>> travel = new AtomicReference<>();
        ExpressoSentences.loadSentencesAsync(context, new SentenceFilter.FilterModal("predefined topic", "Travel", null), true, listener, travel::set);
        await(() -> travel.get() != null);
        assertEquals(2, travel.get().size());
        assertEquals("Ga tàu ở đâu?", travel.get().get(0).sentenceContent_translation);
        assertEquals("expresso_6", travel.get().get(0).sentenceStandardID);
        assertEquals(1, calls[0]);
        // One load calls each listener hook exactly once.
        assertEquals(1, calls[1]);

        Sentence byId = ExpressoSentences.getSentenceById(context, "expresso_4", true);
        assertEquals("How much does this cost?", byId.sentenceContent);
        assertEquals("Cái này giá bao nhiêu?", byId.sentenceContent_translation);
        assertEquals("Combien ça coûte ?", ExpressoSentences.translate(context, byId.sentenceContent, "french"));
        assertEquals("haʊ mʌtʃ dʌz ðɪs kɒst", ExpressoSentences.translate(context, byId.sentenceContent, "ipa"));
        track(byId, 1);
        List<TopicTag> tags = ExpressoSentences.getTopicTags(context);
        assertEquals(List.of("Greetings", "Shopping", "Travel"), names(tags));
        // After one tracked sentence, the Shopping tag's progress reads 50.0.
        assertEquals(50.0F, tags.get(1).progress, 0);
        AtomicReference<ArrayList<Sentence>> all = new AtomicReference<>();
        // A null filter loads all seven module sentences.
        ExpressoSentences.prepareSentencesAsync(context, null, true, null, all::set);
        await(() -> all.get() != null);
        assertEquals(7, all.get().size());
        // The Shopping tag's translation is checked only after the full prepare pass has run with
        // Vietnamese set.
        assertEquals("Mua sắm", ExpressoSentences.getTopicTags(context).get(1).topicTrans);

        // the pattern module through its chain: load translations, load, filter by progress, translate
        ArrayList<Sentence> patterns = SentenceHelper.loadSentenceList(context, null);
        track(patterns.get(2), 2);
        track(patterns.get(4), 1);
        AtomicReference<ArrayList<Sentence>> listened = new AtomicReference<>();
        SentenceHelper.loadSentencesAndTranslate(context, SentenceFilter.FilterModal.createFilter_byTargetIndex(new int[]{1, 2}), true, null, listened::set);
        await(() -> listened.get() != null);
        // Target {1, 2} needs at least two listens: the count-2 sentence passes, the count-1 one
        // does not.
        assertEquals(1, listened.get().size());
        assertEquals("Tôi sẽ đi thăm bố mẹ.", listened.get().get(0).sentenceContent_translation);
        assertEquals(List.of("I'm going to ...", "It's time to ...", "Would you like ...?"), names(SentenceHelper.getTopicTags(context)));

        // this build ships neither the 2000 common sentences nor the first expressions module
        assertTrue(CommonSentences.loadSentences(context, null).isEmpty());
        assertTrue(ExpressionRepository.loadSentences(context, null).isEmpty());
    }

    @Test
    public void filtersKeepListedTopicsAndReachedTargets() {
        ArrayList<Sentence> sentences = ExpressoSentences.getSentences(context, null);
        track(sentences.get(0), 3);
        assertEquals(5, SentenceFilter.filterByFilterModal(context, sentences,
                new SentenceFilter.FilterModal("predefined topic", "Greetings; Shopping", null)).size());
        assertEquals(1, SentenceFilter.filterByFilterModal(context, sentences,
                SentenceFilter.FilterModal.createFilter_byTargetIndex(new int[]{1, 3})).size());
        // A count of 3 meets target {1, 3} but not {1, 4}.
        assertEquals(0, SentenceFilter.filterByFilterModal(context, sentences,
                SentenceFilter.FilterModal.createFilter_byTargetIndex(new int[]{1, 4})).size());
    }

    @Test
    public void topicDialogsListThisBuildsTopics() {
        // User topics are stored as a JSON array, and they are listed right after the bookmark
        // topic.
        PrefsHelper.setString(context, "pref key tag topics", "[\"Work\"]");
        List<TopicTag> topics = DialogTopicProvider.getTopicsDataForTopicsAdapterBasedOnApp(context);
        assertEquals("Bookmarked sentence", topics.get(0).tagTopic);
        assertEquals("Work", topics.get(1).tagTopic);
        assertEquals("preposition", topics.get(2).tagTopic);
        assertEquals("Review", topics.get(21).tagTopic);
        assertEquals("a", topics.get(22).tagTopic);
        // A letter topic carries its predefined item count, 70 for "a".
        assertEquals(70, topics.get(22).predefinedItemCount);
        assertEquals("y", topics.get(topics.size() - 1).tagTopic);
        assertEquals(46, topics.size());

        String[][] quizKinds = DialogTopicProvider.getTopicOrGroupNamesInChangeQuizKindDialog(context, null);
        assertEquals(List.of("All sentences", "Bookmarked", "Topic: a", "Topic: b"), List.of(quizKinds[0]).subList(0, 4));
        assertEquals(26, quizKinds[1].length);

        DialogTopicProvider.TopicChangeDialogData data = DialogTopicProvider.getTopicOrGroupNamesInChangeTopicDialog(
                context, "English Sentence Master Default 2000 Sentences", null);
        assertEquals("Alphabetical order", data.text1);
        assertEquals("Group", data.text2);
        assertEquals(List.of("Group 1", "Group 2"), names(data.topicsData2));

        // Setting the topic identifier to "Group" turns the quiz kinds from letter topics to
        // groups.
        PrefsHelper.setString(context, "pref key topic identifier", "Group");
        assertArrayEquals(new String[]{"All sentences", "Bookmarked", "Group 1", "Group 2"},
                DialogTopicProvider.getTopicOrGroupNamesInChangeQuizKindDialog(context, null)[0]);
        assertEquals(List.of("Group 1", "Group 2"), names(DialogTopicProvider.getTopicForDialogSentencesPackage(context)));
    }

    @Test
    public void contentSettingsOfThisBuild() throws Exception {
        File dir = Files.createTempDirectory("content").toFile();
        Files.writeString(new File(dir, "modules.json").toPath(), "{\"Business Phrases\": {\"topics\": [\"Meetings\", \"Email\"]}}");
        // The content settings read the modules file from this property; the finally block clears
        // it so other tests do not see it.
        System.setProperty("firebase.content.dir", dir.getPath());
        try {
            assertNotNull(ContentSettings.getFont_regular(context));
            assertEquals("English Sentence Master Default 2000 Sentences", ContentSettings.getDefaultContentKind(context));
            assertNull(ContentSettings.getSpecialFilter(context));
            // The tabs are the default collection followed by the module names from the file.
            assertArrayEquals(new String[]{"English Sentence Master Default 2000 Sentences", "Business Phrases"},
                    ContentSettings.getPackageTabsForFragmentSentence(context));

            PrefsHelper.setString(context, PlaylistStore.QUIZ_COLLECTION, "Business Phrases");
            // With the module chosen as the quiz collection, its topics are listed in sorted
            // order: Email before Meetings, though the file has Meetings first.
            assertArrayEquals(new String[]{"All sentences", "Topic: Email", "Topic: Meetings"},
                    DialogTopicProvider.getTopicOrGroupNamesInChangeQuizKindDialog(context, null)[0]);

            AtomicReference<String> info = new AtomicReference<>();
            ContentSettings.fetchFirebaseContentModuleInfo(context, null, info::set);
            // The fetched info is delivered on the main looper, so it is idled once before the
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(info.get().contains("\"Business Phrases\""));
        } finally {
            System.clearProperty("firebase.content.dir");
        }
    }
}
