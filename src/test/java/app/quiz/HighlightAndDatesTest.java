/*
 * Checks the text styling helpers and the time formatting helpers. createSentenceWithHighlight
 * must colour only the matched words of a grammar filter, in a colour that depends on the
 * background. DateUtils must render elapsed times from string resources and format durations and
 * days in fixed zero-padded patterns.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HighlightAndDatesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the text under the only foreground span, or null when there is none. More than one
     * span, or a colour other than the given resource, fails the test.
     */
    private static String marked(Spannable text, int colorId, Context context) {
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        if (spans.length == 0) return null;
        assertEquals(1, spans.length);
        assertEquals(context.getColor(colorId), spans[0].getForegroundColor());
        return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
    }

    @Test
    public void filterWordsAreMarkedInTheColourForTheBackground() {
        String sentence = "She lives in a house by the sea";
        // A background of -1 gives the default colour tvCorrect, and the marked range includes the
        // spaces around the word.
        assertEquals(" by ", marked(TextStyleUtil.createSentenceWithHighlight(context, sentence, "preposition", -1), R.color.tvCorrect, context));
        // On a white background the mark turns red; on theme blue it stays tvCorrect.
        assertEquals(" a ", marked(TextStyleUtil.createSentenceWithHighlight(context, sentence, "article", R.color.white), R.color.tvHighlightRed, context));
        assertEquals(" a ", marked(TextStyleUtil.createSentenceWithHighlight(context, sentence, "article", R.color.theme_blue), R.color.tvCorrect, context));
        // A filter with no match in the sentence, or an unknown filter, adds no span.
        assertNull(marked(TextStyleUtil.createSentenceWithHighlight(context, sentence, "modal", -1), R.color.tvCorrect, context));
        assertNull(marked(TextStyleUtil.createSentenceWithHighlight(context, sentence, "no such filter", -1), R.color.tvCorrect, context));
        // No part of the list found: the sentence stays, unstyled
        assertEquals(sentence, TextStyleUtil.makeSectionOfTextBold(sentence, "HOUSE,SEA").toString());
    }

    @Test
    public void timesAgoComeFromTheStringResources() {
        long now = System.currentTimeMillis();
        // textToShow holds the full wording and textToShowLocalized the short form.
        DateUtils.RelativeTime minutes = DateUtils.getAgoTimeString(context, new Date(now - 5 * 60000 - 1000));
        assertEquals("5 minutes ago", minutes.textToShow);
        assertEquals("5 min ago", minutes.textToShowLocalized);
        assertEquals("3 hr ago", DateUtils.getAgoTimeString(context, new Date(now - 3 * 3600000L - 1000)).textToShowLocalized);
        assertEquals("2 d ago", DateUtils.getAgoTimeString(context, new Date(now - 2 * 86400000L - 1000)).textToShowLocalized);
        // 400 days counts as one year.
        assertEquals("1 yr ago", DateUtils.getAgoTimeString(context, new Date(now - 400 * 86400000L)).textToShowLocalized);
        // Thirty seconds gives null instead of a text.
        assertNull(DateUtils.getAgoTimeString(context, new Date(now - 30000)));

        // 3725000 ms is 1 h 2 min 5 s, so the HMS form gives 01:02:05 and the MS form drops the
        // hours to give 02:05.
        assertEquals("01:02:05", DateUtils.formatDurationFromMilli_HMS(3725000));
        assertEquals("02:05", DateUtils.formatDurationFromMilli_MS(3725000));
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 7);
        // formatDate writes day/month/two-digit year, each part zero-padded.
        assertEquals("07/03/24", DateUtils.formatDate(day));
        // checkDistance subtracts the second date from the first in the given unit, so a date two
        // days later gives -2.
        assertEquals(-2, DateUtils.checkDistance(new Date(0), new Date(2 * 86400000L), Calendar.DATE));
    }
}
