/*
 * Robolectric tests of the Sentence model and its helpers: the text, translations, pronunciation
 * and quiz blank; highlighting and masking of the learning word; and progress read per sentence
 * and counted per day in preferences. The native-language preference set through PrefsHelper
 * decides what getSentenceWhichIsTheSecondLanguage returns, so a test sets it before reading a
 * translation. The record helper builds each sentence the same way, then sets its learning word.
 */
package app.content.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import app.quiz.PrefsHelper;
import app.quiz.SentenceHighlighter;
import app.quiz.SentenceProgress;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SentenceJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A record as a loader builds it: its fields and the learning word. */
    private Sentence record(String text, String word) {
        // Only the text and a note are passed in; the learning word is set afterwards on
        // subDataInGeneral, as each test needs.
        Sentence sentence = new Sentence(context, text, "note", null, 1, 0, 0);
        sentence.subDataInGeneral.word = word;
        return sentence;
    }

    /**
     * Joins each span's covered text in brackets, e.g. "[went][going]" for two colour spans.
     */
    private static String spanned(Spannable text, Class<?> kind) {
        StringBuilder out = new StringBuilder();
        for (Object span : text.getSpans(0, text.length(), kind)) {
            out.append('[').append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(']');
        }
        return out.toString();
    }

    @Test
    public void aSentenceGivesItsTextTranslationPronunciationAndBlank() {
        PrefsHelper.setString(context, "pref key native language script code", "vietnamese");
        // The "<b>" markup is in the stored text but is gone from getSentence.
        Sentence sentence = record("The meeting was <b>postponed until next week.", "postpone");
        assertEquals("The meeting was postponed until next week.", sentence.getSentence(context));
        assertEquals("Cuộc họp đã được hoãn đến tuần sau.", sentence.getSentenceWhichIsTheSecondLanguage(context));
        assertEquals("La réunion a été reportée à la semaine prochaine.",
                sentence.getCollectionTranslation(context, sentence.extraSentenceCollectionCode, "french"));
        assertEquals("ðə ˈmiːtɪŋ wəz pəʊstˈpəʊnd ənˈtɪl nekst wiːk", sentence.getSentenceWhichIsPronunciation(context));
        assertEquals("postpone", sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited);
        // "postponed" with learning word "postpone" masks the eight letters of the word and keeps
        // the "d" suffix.
        assertEquals("The meeting was ________d until next week.", sentence.getSampleSentenceTextWithMainWordHiddenAsBlank(context));
        assertTrue(sentence.checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(context));

        Sentence corrected = record("She have signed the contract.", "sign");
        // sentenceContent(context) returns the corrected text, and the translation is looked up by
        // that corrected text.
        assertEquals("She has signed the contract.", corrected.sentenceContent(context));
        assertEquals("Cô ấy đã ký hợp đồng.", corrected.getSentenceWhichIsTheSecondLanguage(context));

        Sentence severalWords = record("Submit your report by Friday.", "hand in|submit");
        severalWords.subDataInGeneral.words = new String[]{"hand in", "submit"};
        // Of the several learning words, the one found in the sentence is chosen, in the
        // sentence's capitalisation: "Submit", not "submit".
        assertEquals("Submit", severalWords.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited);

        assertEquals("", record("Not in the table.", "table").getSentenceWhichIsTheSecondLanguage(context));
        PrefsHelper.setString(context, "pref key native language script code", "english");
        // With English as the native language there is no second language, so even a sentence with
        // a Vietnamese translation gives "".
        assertEquals("", sentence.getSentenceWhichIsTheSecondLanguage(context));
    }

    @Test
    public void theLearningWordIsHighlightedAndMasked() {
        Sentence sentence = record("They went home and kept going.", "go");
        SentenceHighlighter.createHighlightAndHiddenText(context, sentence);
        // Every form of "go" is masked with one underscore per letter: "went" becomes four,
        // "going" five.
        assertEquals("They ____ home and kept _____.", sentence.sentenceTextThatHiddenLearningWordToUseInQuiz);
        // 30 is the full length of the sentence, so both size spans are counted.
        assertEquals(2, sentence.textHasWordHighlightedToShowOnList.getSpans(0, 30, RelativeSizeSpan.class).length);
        SpannableString listed = sentence.textHasWordHighlightedToShowOnList(context, 0);
        ForegroundColorSpan[] colours = listed.getSpans(0, listed.length(), ForegroundColorSpan.class);
        assertEquals(2, colours.length);
        assertEquals(context.getColor(R.color.tvHighlightRed), colours[0].getForegroundColor());
        assertTrue(spanned(listed, ForegroundColorSpan.class).contains("[went]"));
        assertTrue(spanned(listed, ForegroundColorSpan.class).contains("[going]"));

        // The word "Meeting" matches the sentence's lower-case "meeting", and the sentence's
        // spelling is what comes back.
        assertEquals(List.of("meeting"), SentenceHighlighter.getWordsHidden(context, record("The meeting was postponed.", "Meeting")));
        // Comparing the text with its masked form gives the hidden words, each followed by ", ",
        // including the last.
        assertEquals("went, going, ", SentenceHighlighter.getWordsHidden("They went home and kept going.", "They ____ home and kept _____."));

        // The matched word is coloured from its first letter
        assertEquals("[home]", spanned(SentenceHighlighter.createHighlightOrHiddenText(context, sentence, "They went home", new String[]{"home"}, 1, 0xffff0000), ForegroundColorSpan.class));

        // Without a learning word or a text there is nothing to highlight
        Sentence noWord = record("Good morning.", null);
        SentenceHighlighter.createHighlightAndHiddenText(context, noWord);
        // A null learning word leaves the masked text null instead of setting it to the unmasked
        // sentence.
        assertNull(noWord.sentenceTextThatHiddenLearningWordToUseInQuiz);
        // An empty record has no text at all, so even with a learning word nothing is masked.
        Sentence noText = new Sentence();
        noText.subDataInGeneral.word = "go";
        SentenceHighlighter.createHighlightAndHiddenText(context, noText);
        assertNull(noText.sentenceTextThatHiddenLearningWordToUseInQuiz);
    }

    @Test
    public void progressIsReadPerSentenceAndCountedPerDay() {
        Sentence sentence = record("Please submit your report by Friday.", "submit");
        assertEquals(0, SentenceProgress.getTrackingCountOfSentence(context, sentence, 1));
        assertEquals(0, SentenceProgress.getReviewCount(context, sentence));
        assertNull(SentenceProgress.getDateTime(context, sentence));
        assertFalse(SentenceProgress.checkSentenceProgressInGeneral(context, sentence));
        // A fresh sentence has no progress, and its info text still reports a zero listening
        // count.
        assertTrue(sentence.getSentenceInfo(context).contains("Number of listening: 0"));

        Calendar day = Calendar.getInstance();
        // The day goes into the key as dd/MM/yy, here "07/03/24".
        day.set(2024, Calendar.MARCH, 7);
        SentenceProgress.addTotal(context, true, day, 4, "Fill in");
        SentenceProgress.addTotal(context, false, day, 4, "Fill in");
        SentenceProgress.addTotal(context, true, day, 4, "Listen");
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context).getInt("sentence progress answers 07/03/24 4 Fill in", 0));
        // Both answers to "Fill in" raise the answer count, but only the true one raises the
        // correct count; the "Listen" answer goes under its own key.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("sentence progress correct 07/03/24 4 Fill in", 0));
    }
}
