/*
 * Plays through the Practice screen as a user would, using a UserSession that launches the app and
 * taps on-screen texts. solve works out the right answer to whatever question is shown by matching
 * it against the shipped sentences. answerRight and answerWrong use that answer, check the result
 * text, and count the answers that should be stored. The tests then compare that count and the
 * results per kind with AnswerRecords. They also cover review mode, speech, the countdown, the
 * free-time lock, bursts, voice and topic choice, all set from the menu.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.content.model.AnswerRecord;
import app.content.model.QuizReport;
import app.content.model.Sentence;

import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;
import com.talmeza.sentencemaster.sm.activities.UserSession;

import core.edu.app.common.utils.TabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PracticeJobTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The running session. openPractice replaces it, and every helper reads its activity.
     */
    private UserSession session;
    /** The answers that should be stored: the same question and answer again in a row is not. */
    private int stored;
    /**
     * Question text plus answer from the previous answer, used to avoid counting a repeat.
     */
    private String last;

    @Before
    public void afterTheFirstRun() {
        // Skips the opening theme step and sets a native language, so questions that show a
        // translation have a second language.
        PrefsHelper.setBoolean(context, "pref key select theme at beginning", true);
        PrefsHelper.setString(context, "pref key native language script code", "vietnamese");
        // the audio pack is still to come, so the sentences are spoken
        AssetPackManagerFactory.getInstance(context).setState(AssetDeliveryHelper.getFastFollowAssetPackName(context), 1, 0);
    }

    private void openPractice() {
        // Each call makes a new launch and opens the Practice tab.
        session = new UserSession().launch().tap("Practice");
    }

    private String question() {
        return ((TextView) session.activity.findViewById(R.id.practice_question)).getText().toString();
    }

    private List<String> options() {
        List<String> texts = new ArrayList<>();
        ViewGroup options = session.activity.findViewById(R.id.practice_options);
        // The options are the texts of the option container's children, in the order shown.
        for (int i = 0; i < options.getChildCount(); i++) texts.add(((TextView) options.getChildAt(i)).getText().toString());
        return texts;
    }

    private boolean choosing() {
        // Check is hidden when the question is answered by tapping one option, and shown for typed
        // or rearranged answers.
        return session.activity.findViewById(R.id.practice_check).getVisibility() != View.VISIBLE;
    }

    /** The right answer, worked out from the shipped sentences: blanks filled, pieces put in order, or the option that belongs to the question. */
    private String solve() {
        String q = question();
        for (Sentence s : TopicSource.getMainSentences(context)) {
            String translation = s.getSentenceWhichIsTheSecondLanguage(context);
            if (q.contains("_")) {
                // Each run of underscores becomes a lazy capture group and the rest is quoted as
                // literal text. The limit -1 keeps the empty piece after a trailing blank. For
                // example, "meeting ____ ___" becomes a quoted "meeting ", a group, a quoted " ",
                // and another group. The pattern must match the whole sentence.
                Matcher m = Pattern.compile(Arrays.stream(q.split("_+", -1)).map(Pattern::quote).reduce((a, b) -> a + "(.+?)" + b).get()).matcher(s.sentenceContent);
                if (!m.matches()) continue;
                List<String> blanks = new ArrayList<>();
                for (int i = 1; i <= m.groupCount(); i++) blanks.add(m.group(i));
                // The blanks' words, in order and joined by spaces, form the typed answer.
                return String.join(" ", blanks);
            }
            // A choice question shows the sentence or its translation, or contains a line with the
            // word's meaning. The option equal to the sentence, the translation or the word is the
            // one that answers it.
            if (choosing() && (q.equals(s.sentenceContent) || q.equals(translation) || q.contains("\n" + s.subDataInGeneral.wordMeaning))) {
                for (String option : options()) {
                    if (option.equals(s.sentenceContent) || option.equals(translation) || option.equals(s.subDataInGeneral.word)) return option;
                }
            }
            // For a rearrange question, the answer is the sentence whose sorted words equal the
            // sorted pieces.
            List<String> words = new ArrayList<>(Arrays.asList(s.sentenceContent.split(" ")));
            List<String> pieces = options();
            words.sort(null);
            pieces.sort(null);
            if (!choosing() && words.equals(pieces)) return s.sentenceContent;
        }
        // Every shipped sentence was tried and none fits the shown question.
        throw new AssertionError("no sentence answers " + q + " " + options());
    }

    private String result() {
        return ((TextView) session.activity.findViewById(R.id.practice_result)).getText().toString();
    }

    /** Answers right: picks the option, taps the pieces in order, or types the words. */
    private void answerRight() throws InterruptedException {
        Thread.sleep(5); // answers given in one millisecond would keep no order
        String answer = solve();
        // Answering the same question with the same answer twice in a row is not counted.
        if (!(question() + answer).equals(last)) stored++;
        last = question() + answer;
        // A choice is answered by tapping its option text.
        if (choosing()) session.tap(answer);
        else if (!question().contains("_")) {
            // The pieces are tapped in sentence order and then checked.
            for (String piece : answer.split(" ")) session.tap(piece);
            session.tap("Check");
        } else {
            ((TextView) session.activity.findViewById(R.id.practice_answer)).setText(answer);
            // The typed words are put straight into the answer field before Check is tapped.
            session.tap("Check");
        }
        // The question text is the failure message, so a failure shows which question was answered
        // wrongly.
        assertEquals(question(), "Excellent!", result());
    }

    /** Answers wrong: the other option, or an empty typed answer. */
    private void answerWrong() throws InterruptedException {
        Thread.sleep(5); // answers given in one millisecond would keep no order
        String answer = solve();
        if (!(question() + answer).equals(last)) stored++;
        last = question() + answer;
        // Taps whichever of the first two options is not the answer. For other kinds, Check is
        // tapped with nothing typed or placed.
        if (choosing()) session.tap(options().get(options().get(0).equals(answer) ? 1 : 0));
        else session.tap("Check");
        // A wrong result shows the right answer after a line break.
        assertEquals("Oop! Incorrect!\nAnswer: " + answer, result());
    }

    @Test
    public void everyOfferedKindAsksJudgesRightAndWrongGoesOnAndRecordsTheAnswers() throws InterruptedException {
        openPractice();
        assertTrue(session.screen().contains("Check"));
        List<String> kinds = session.tap("Change quiz kind").screen();
        // Drops the first entry and everything from the last "Quiz kind" onward, which leaves the
        // 18 offered kinds.
        kinds = kinds.subList(1, kinds.lastIndexOf("Quiz kind"));
        assertEquals(18, kinds.size());
        assertTrue(kinds.contains("Select the characters to build correct word/phrase"));
        assertFalse(kinds.contains("Draw the Hanzi"));
        // Picking a kind closes the list before the loop opens it again.
        session.tap("Rearrange words to make a correct sentence/phrase");
        // Each kind is answered once right and once wrong, so the right answers number exactly as
        // many as the kinds.
        for (String kind : kinds) {
            session.tap("Change quiz kind").tap(kind);
                answerRight();
            session.tap("Next");
            answerWrong();
            session.tap("Next");
        }

        // Every answer that was not a repeat was stored; a null kind means all kinds.
        assertEquals(stored, AnswerRecords.getAnswerRecordModals(context, null).size());
        assertEquals(kinds.size(), AnswerRecords.getAnswerRecordModalsByCorrectState(context, null, true).size());
        for (AnswerRecord record : AnswerRecords.getAnswerRecordModals(context, "Select the correct article")) {
            assertEquals("Select the correct article", record.quizKind);
        }
        List<String> withErrors = new ArrayList<>();
        List<String> withoutErrors = new ArrayList<>();
        for (QuizReport report : AnswerRecords.getAllReportModals(context)) {
            // Each report's error and answer counts must equal the number of records of its kind.
            assertEquals(report.error, AnswerRecords.getAnswerRecordModalsByCorrectState(context, report.quizKind, false).size());
            assertEquals(report.answer, AnswerRecords.getAnswerRecordModals(context, report.quizKind).size());
            (report.error > 0 ? withErrors : withoutErrors).add(report.quizKind + " " + report.correctRate());
        }
        assertFalse(withErrors.isEmpty());
        List<String> worst = new ArrayList<>();
        // The kinds with errors, reported through the callback, must come in the same order that
        // getAllReportModals lists them.
        AnswerRecords.analyzeTheHighestErrorRate(context, null, reports -> reports.forEach(r -> worst.add(r.quizKind + " " + r.correctRate())));
        assertEquals(withErrors, worst);
        List<String> best = new ArrayList<>();
        // The kinds without an error must be exactly those above an 80 percent correct rate.
        AnswerRecords.getAllReportModalsByAboveCorrectRate(context, 80).forEach(r -> best.add(r.quizKind + " " + r.correctRate()));
        assertEquals(withoutErrors, best);
        // A null kind deletes every record.
        AnswerRecords.deleteAll(context, null);
        assertTrue(AnswerRecords.getAnswerRecordModals(context, null).isEmpty());
    }

    @Test
    public void withReviewModeOnFromTheMenuARightAnswerComesBackAfterItsDays() throws InterruptedException {
        openPractice();
        session.tap("Review mode");
        // Item 13 of the options menu is the review mode toggle.
        assertTrue(session.menu().findItem(13).isChecked());
        answerRight();
        Sentence answered = AnswerRecords.getAnswerRecordModals(context, null).get(0).sentence;
        // One right answer gives the sentence a review count of one.
        assertEquals(1, SentenceProgress.getReviewCount(context, answered));
        // Preference key holding the stored progress time of this sentence.
        String time = "sentence progress time " + answered.sentenceContent;
        long day = 24 * 60 * 60 * 1000L;
        // One minute short of the interval for review count 1, the sentence is not due yet.
        PrefsHelper.setLong(context, System.currentTimeMillis() - ReviewSchedule.getDayToConsolidate(1) * day + 60000, time);
        assertFalse(ReviewPrompt.alertReviewMode(context, answered));
        // Exactly one interval ago, the sentence is due, and the next question asks it again.
        PrefsHelper.setLong(context, System.currentTimeMillis() - ReviewSchedule.getDayToConsolidate(1) * day, time);
        assertTrue(ReviewPrompt.alertReviewMode(context, answered));
        session.tap("Next");
        assertEquals(answered.sentenceContent, solve());
    }

    @Test
    public void theQuestionsSentenceIsSpokenWhenTheAudioPolicySaysSo() throws InterruptedException {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        openPractice();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow engine does not run the init listener, so the test calls it with SUCCESS.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        session.tap("Change quiz kind").tap("Hear and rearrange words to make a correct sentence/phrase");
        String heard = solve();
        // Hearing kinds speak the question's sentence.
        assertEquals(heard, shadowOf(tts).getLastSpokenText());
        // With sentence audio off, switching kind speaks nothing new, so the last spoken text
        // stays the earlier one.
        session.tap("Don't play the sentence audio").tap("Change quiz kind").tap("Rearrange words to make a correct sentence/phrase");
        assertEquals(heard, shadowOf(tts).getLastSpokenText());
        // Turning audio back on makes the next question speak its sentence, even in the plain
        // rearrange kind.
        session.tap("Don't play the sentence audio");
        answerRight();
        session.tap("Next");
        assertEquals(solve(), shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void withTheCountdownOnFromTheMenuTheAnswerShowsAfterThreeSeconds() {
        openPractice();
        // With the countdown on, a new question shows 3 and hides Check.
        session.tap("Count down").tap("Change quiz kind").tap("Rearrange words to make a correct sentence/phrase");
        assertTrue(session.screen().contains("3"));
        assertFalse(session.screen().contains("Check"));
        // Two seconds into the countdown it shows 1, and one more second reveals Check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(session.screen().contains("1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(session.screen().contains("Check"));
    }

    @Test
    public void usedUpFreeTimeLocksPracticeUntilTheLockPeriodHasPassed() {
        // Tab 1 is current at launch, and five seconds later the used free time is still zero.
        TabHelper.currentTab = 1;
        new UserSession().launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("metered only while practising", 0, PrefsHelper.getLong(context, "pref key passed free learning time", 0));
        // Sets the used time to two seconds short of one hour. After a further second of practice,
        // the lock message replaces Check.
        PrefsHelper.setLong(context, 60 * 60000 - 2000, "pref key passed free learning time");
        openPractice();
        assertTrue(session.screen().contains("Check"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> screen = session.screen();
        assertFalse(screen.contains("Check"));
        // The remaining lock time may already have ticked down by one second when it is read.
        assertTrue(screen.toString(), screen.contains("Your free practice time is used up. Practice opens again in 00:05:00")
                || screen.contains("Your free practice time is used up. Practice opens again in 00:04:59"));

        // Moving the end of free time more than five minutes back ends the lock. The next tick
        // brings Check back and resets the used time to zero.
        PrefsHelper.setLong(context, System.currentTimeMillis() - 5 * 60000 - 1000, "pref key free learning time end ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(session.screen().contains("Check"));
        assertEquals(0, PrefsHelper.getLong(context, "pref key passed free learning time", -1));
    }

    @Test
    public void theBurstAfterARightAnswerIsTurnedOffAndOnFromTheMenu() throws InterruptedException {
        openPractice();
        // Every view added to the content root counts as a burst.
        List<View> bursts = new ArrayList<>();
        ((ViewGroup) session.activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { bursts.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        // The menu toggle turns the burst off before the first right answer.
        session.tap("Don't play the burst effect").tap("Change quiz kind").tap("Rearrange words to make a correct sentence/phrase");
        answerRight();
        assertTrue(bursts.isEmpty());
        // Tapping the toggle again turns the burst back on, and the next right answer adds an
        // ImageView.
        session.tap("Don't play the burst effect").tap("Next");
        answerRight();
        assertTrue(bursts.get(0) instanceof ImageView);
    }

    @Test
    public void theVoiceAndPlaySpeedChosenInTheMenuSpeakTheNextSentence() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Both the US and UK voices are made available, so the switch can succeed.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        openPractice();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());
        // Changing the voice creates a new speech engine, which needs its own init call.
        session.tap("Voice").tap("British English").tap("Play speed").tap("1.5x (a little fast)");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
        session.tap("Change quiz kind").tap("Hear and rearrange words to make a correct sentence/phrase");
        assertEquals(solve(), shadowOf(tts).getLastSpokenText());
        // The rate comes from the engine's private mParams field, where 1.5x is stored as 150.
        Bundle params = ReflectionHelpers.getField(tts, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
    }

    /** The sentences of the next few questions, each answered to go on. */
    private Set<String> asked() throws InterruptedException {
        Set<String> sentences = new HashSet<>();
        // Asks four questions in a row, each answered right; the set keeps only the distinct
        // sentences.
        for (int i = 0; i < 4; i++) {
            sentences.add(solve());
            answerRight();
            session.tap("Next");
        }
        return sentences;
    }

    @Test
    public void theQuizAsksTheBookmarkedTheTopicsOrAllSentencesAsChosen() throws InterruptedException {
        String accept = "The company will accept applications until May.";
        // Bookmarks a sentence of topic a from Home before opening Practice.
        session = new UserSession().launch().tap("Home").tap("a").tap("Bookmark").tap("Practice");
        session.tap("Change quiz topic");
        assertTrue(session.screen().containsAll(List.of("All sentences", "Bookmarked", "Topic: a", "Topic: s")));
        session.tap("Bookmarked");
        // Only the bookmarked sentence is ever asked.
        assertEquals(Set.of(accept), asked());
        session.tap("Change quiz topic").tap("Topic: b");
        // Topic b holds exactly these two sentences.
        assertEquals(Set.of("We need to balance the budget this year.", "The bank approved our loan yesterday."), asked());
        session.tap("Change quiz topic").tap("Topic: e");
        // Topic e has no sentence for the current kind, so the question text says so.
        assertEquals("No sentence fits this quiz kind.", question());
        session.tap("Change quiz topic").tap("All sentences");
        assertTrue(asked().size() > 2);

        // Ordering topics by group replaces the per-topic entries with group entries.
        session.tap("Topic order").tap("Group").tap("Change quiz topic");
        assertTrue(session.screen().containsAll(List.of("All sentences", "Bookmarked", "Group 1", "Group 2")));
        assertFalse(session.screen().contains("Topic: a"));
    }

    @Test
    public void quittingInTheLastSecondOfFreeTimeStillLocksAfterARestart() throws Exception {
        // status is a private static field. It is reset to 0 through reflection so the next launch
        // reads the stored times again, as after a restart.
        Field status = FreeLearningTime.class.getDeclaredField("status");
        status.setAccessible(true);
        long now = System.currentTimeMillis();
        // Free time ended two hours ago and the current period began an hour ago, with half a
        // second of the hour left.
        PrefsHelper.setLong(context, now - 2 * 60 * 60000, "pref key free learning time end ");
        PrefsHelper.setLong(context, now - 60 * 60000, "pref key free learning time start ");
        PrefsHelper.setLong(context, 60 * 60000 - 500, "pref key passed free learning time");
        status.setInt(null, 0);
        // Opening Practice with these stored values must show the lock.
        openPractice();
        assertTrue(session.screen().toString(), session.screen().contains("Your free practice time is used up. Practice opens again in 00:05:00")
                || session.screen().contains("Your free practice time is used up. Practice opens again in 00:04:59"));

        // With the end six minutes back, the five-minute lock has passed, so Practice opens and
        // the used time resets to zero.
        PrefsHelper.setLong(context, now - 6 * 60000, "pref key free learning time end ");
        status.setInt(null, 0);
        openPractice();
        assertTrue(session.screen().contains("Check"));
        assertEquals(0, PrefsHelper.getLong(context, "pref key passed free learning time", -1));
    }

    @Test
    public void typedAnswersCompareWithoutTheirFinalMarks() {
        // Case and a final mark are ignored on either side. A missing letter or an empty answer
        // fails.
        assertTrue(QuizQuestionBuilder.actionCompareStringToCheckAnswer("where are you going", "Where are you going?"));
        assertTrue(QuizQuestionBuilder.actionCompareStringToCheckAnswer("Hello", "Hello."));
        assertTrue(QuizQuestionBuilder.actionCompareStringToCheckAnswer("hello.", "Hello"));
        assertFalse(QuizQuestionBuilder.actionCompareStringToCheckAnswer("where are you goin", "Where are you going?"));
        assertFalse(QuizQuestionBuilder.actionCompareStringToCheckAnswer("", "Hello."));
        // A full-width question mark also counts as a final mark.
        assertTrue(QuizQuestionBuilder.actionCompareStringToCheckAnswer("你好吗", "你好吗？"));
    }
}
