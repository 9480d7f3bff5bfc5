/*
 * Robolectric tests of the main screen's Home and Practice tabs, driven through a UserSession that
 * taps on-screen texts or menu entries and reads back the visible texts. Before each test, the
 * first-run choices are stored and a new session is launched. The tests then check topic lists, a
 * topic's sentences with meaning and Vietnamese translation, bookmarks and their navigation, notes
 * carried into the quiz, and the menu's theme and native-language choices. Taps chain because
 * UserSession.tap returns the session, and each tap settles the app's main-thread work before the
 * next one.
 */
package com.talmeza.sentencemaster.sm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.quiz.PrefsHelper;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTabsJobTest {
    /**
     * ACCEPT shows in topic a and BUDGET in topic article; tapping Bookmark in topics a and b
     * marks exactly these two, which the bookmark test relies on.
     */
    private static final String ACCEPT = "The company will accept applications until May.";
    private static final String BUDGET = "We need to balance the budget this year.";
    private UserSession session;

    @Before
    public void afterTheFirstRun() {
        Context context = RuntimeEnvironment.getApplication();
        // The first-run choices (theme chosen, Vietnamese as native language) are stored before
        // launch, so the session starts on the main screen instead of the tour StartJobTest walks
        // through.
        PrefsHelper.setBoolean(context, "pref key select theme at beginning", true);
        PrefsHelper.setString(context, "pref key native language script code", "vietnamese");
        session = new UserSession().launch();
    }

    /** The spans of the text shown in this colour, as "[text]". */
    private String coloured(String text) {
        // The sentence must match a visible TextView's whole text, and that text must be a
        // Spanned, or the cast fails.
        Spanned shown = (Spanned) ((TextView) UserSession.find(session.activity.getWindow().getDecorView(), text)).getText();
        StringBuilder out = new StringBuilder();
        // Spans come out in getSpans order, each as its covered text in brackets; a sentence with
        // no colour span gives "".
        for (ForegroundColorSpan span : shown.getSpans(0, shown.length(), ForegroundColorSpan.class)) {
            out.append('[').append(shown.subSequence(shown.getSpanStart(span), shown.getSpanEnd(span))).append(']');
        }
        return out.toString();
    }

    @Test
    public void theHomeTabListsTopicsAndATopicsSentencesHighlightedWithMeaningAndTranslation() {
        List<String> topics = session.screen();
        // The home list shows the section headings next to the single-letter topics.
        assertTrue(topics.containsAll(List.of("Topics", "Bookmarked sentence", "preposition", "Review", "a", "y")));

        List<String> a = session.tap("a").screen();
        assertTrue(a.containsAll(List.of(ACCEPT, "accept: to agree to take something", "Công ty sẽ nhận đơn đăng ký đến tháng Năm.")));
        assertTrue(a.contains("The airline offers a free meal on long flights."));
        // BUDGET belongs to another topic, so its absence shows the list holds only topic a's
        // sentences.
        assertFalse(a.contains(BUDGET));
        assertEquals("[accept]", coloured(ACCEPT));

        session.tap("Topics").tap("article");
        assertTrue(session.screen().contains(BUDGET));
        // The span covers the spaces around "the", so the result is "[ the ]" and not "[the]".
        assertEquals("[ the ]", coloured(BUDGET));
    }

    @Test
    public void bookmarksAreListedAndWalkedThrough() {
        session.tap("a").tap("Bookmark").tap("Topics").tap("b").tap("Bookmark").tap("Topics").tap("Bookmarked sentence");
        List<String> bookmarked = session.screen();
        assertTrue(bookmarked.containsAll(List.of(ACCEPT, BUDGET, "Remove bookmark")));
        // This other topic-a sentence is missing from the list, so Bookmark marks only one
        // sentence of the topic.
        assertFalse(bookmarked.contains("Please arrange a meeting with the new client."));

        session.tap(BUDGET);
        assertTrue(session.screen().containsAll(List.of(BUDGET, "budget: the money planned for a period")));
        assertFalse(session.screen().contains(ACCEPT));
        // Navigation wraps with two bookmarks: from BUDGET, Next gives ACCEPT and Next again gives
        // BUDGET; Previous walks back the same way.
        assertTrue(session.tap("Next").screen().contains(ACCEPT));
        assertTrue(session.tap("Next").screen().contains(BUDGET));
        assertTrue(session.tap("Previous").screen().contains(ACCEPT));
        assertTrue(session.tap("Previous").screen().contains(BUDGET));
        // First lands on ACCEPT, so ACCEPT is the first bookmark in the list.
        assertTrue(session.tap("First").screen().contains(ACCEPT));
        List<String> random = session.tap("Random").screen();
        assertTrue(random.contains(ACCEPT) || random.contains(BUDGET));

        // find is depth-first, so the first "Remove bookmark" reached belongs to the first entry,
        // ACCEPT; only BUDGET stays.
        session.tap("Back to list").tap("Remove bookmark").tap("Topics").tap("Bookmarked sentence");
        assertTrue(session.screen().contains(BUDGET));
        assertFalse(session.screen().contains(ACCEPT));
    }

    @Test
    public void aNoteWrittenInTheLearnViewShowsInThePracticeTab() {
        session.tap("Home").tap("a").tap("Bookmark").tap("Topics").tap("Bookmarked sentence").tap(ACCEPT);
        session.tap("Note").type("agree to take").tap("OK");
        session.tap("Practice").tap("Change quiz topic").tap("Bookmarked").tap("Change quiz kind").tap("Rearrange words to make a correct sentence/phrase");
        // In the rearrange quiz, the note follows the translation after a newline.
        assertTrue(session.screen().contains("Công ty sẽ nhận đơn đăng ký đến tháng Năm.\nagree to take"));

        session.tap("Home").tap("Note");
        assertTrue(session.screen().contains("agree to take"));
        // Typing an empty note and confirming leaves the quiz showing the bare translation.
        session.type("").tap("OK").tap("Practice").tap("Change quiz kind").tap("Rearrange words to make a correct sentence/phrase");
        assertTrue(session.screen().contains("Công ty sẽ nhận đơn đăng ký đến tháng Năm."));
    }

    @Test
    public void theListShowsTheSentenceTextAsTheDataCorrectsItHighlighted() {
        session.tap("Home").tap("s");
        assertFalse(session.screen().contains("She have signed the contract."));
        // The list shows the corrected text, and only "sign" inside "signed" is coloured, so the
        // result is "[sign]".
        assertEquals("[sign]", coloured("She has signed the contract."));
    }

    @Test
    public void theThemeAndNativeLanguageChosenFromTheMenuShowOnTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        session.tap("Theme").tap("Red");
        // The bottom bar's colour shows the theme picked from the menu.
        assertEquals(context.getColor(R.color.theme_red), StartJobTest.bar(session));
        session.tap("Home").tap("s").tap("Native language").tap("french");
        assertTrue(session.screen().contains("Elle a signé le contrat."));
        assertFalse(session.screen().contains("Cô ấy đã ký hợp đồng."));
        // The native language chosen on Home also changes the translations the Practice quiz
        // shows.
        session.tap("Practice").tap("Change quiz topic").tap("Topic: p").tap("Change quiz kind").tap("Rearrange words to make a correct sentence/phrase");
        assertTrue(session.screen().contains("La réunion a été reportée à la semaine prochaine."));
    }

    @Test
    public void theTabBarSwitchesBetweenHomeAndPractice() {
        // "Topics" shows only on the Home tab, so its presence tells which tab is open.
        assertFalse(session.tap("Practice").screen().contains("Topics"));
        assertTrue(session.tap("Home").screen().contains("Topics"));
    }
}
