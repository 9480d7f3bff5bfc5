/*
 * Tests WordFormUtils, which classifies a word, lists its other forms or other words of the same
 * kind, and pairs irregular nouns. Also tests the blank helpers, which find a learning word or one
 * of its forms in a text and fill runs of underscores with answer letters or words.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.blank.index.BlankIndexer;
import app.blank.model.WordBlankSpec;
import app.lesson.data.SentenceBlanks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wordKindsFormsAndIrregularNouns() {
        // The trailing comma does not stop "in" from being classified.
        assertEquals("preposition", WordFormUtils.detectWordKind(context, "in,"));
        assertEquals("article", WordFormUtils.detectWordKind(context, "the"));
        assertEquals("noun", WordFormUtils.detectWordKind(context, "happiness"));
        // For a verb the list holds the third-person, past and -ing forms, in that order.
        assertEquals(Arrays.asList("walks", "walked", "walking"), WordFormUtils.createAListOrDifferedWords(context, "walk"));
        List<String> otherPrepositions = WordFormUtils.createAListOrDifferedWords(context, "on");
        assertTrue(otherPrepositions.contains("in") && !otherPrepositions.contains("on"));
        // For a particle, the result is three other particles and never the given one.
        List<String> particles = WordFormUtils.createAListOrDifferedWordSpecialUseForPVQuiz(context, new ArrayList<>(List.of("up")));
        assertEquals(3, particles.size());
        assertFalse(particles.contains("up"));

        // The lookup ignores case ("Child" gives "children"), returns the same word for "sheep",
        // and returns null for a regular noun.
        assertEquals("children", WordFormUtils.getCoupleIrregularNoun("Child"));
        assertEquals("sheep", WordFormUtils.getCoupleIrregularNoun("sheep"));
        assertNull(WordFormUtils.getCoupleIrregularNoun("table"));
        // Entries are trimmed and apostrophes removed; blank and null entries and those in the
        // exclusion list are dropped, so only "dont" is left.
        assertEquals(List.of("dont"), WordFormUtils.unTitleMethod(context, new String[]{" don't ", " ", null, "kept"}, new ArrayList<>(List.of("kept"))));
    }

    @Test
    public void blanksFindTheLearningWordInItsFormsAndAreFilledIn() {
        String text = "I hang my coat and go, but they went hanging around";
        // The last argument counts words split on the separator, and the result is a character
        // index. Here the words run I(0) hang(1) my(2) coat(3) and(4) go,(5) but(6) they(7)
        // went(8); from 0 "go," is found, and from 6 the form "went" is found.
        assertEquals(text.indexOf("go,"), BlankIndexer.findWordIndex(-1, text, " ", "go", 0));
        assertEquals(text.indexOf("went"), BlankIndexer.findWordIndex(-1, text, " ", "go", 6));
        // Starting at word 2 skips "hang" at word 1 and finds the form "hanging".
        assertEquals(text.indexOf("hanging"), BlankIndexer.findWordIndex(-1, text, " ", "hang", 2));
        assertEquals(-1, BlankIndexer.findWordIndex(-1, text, " ", "swim", 0));
        // The word is in the text, but not at or after the position
        assertEquals(-1, BlankIndexer.findWordIndex(-1, "I go home ", " ", "go", 2));

        // A single underscore takes the given letter.
        assertEquals("cat", BlankIndexer.fillBlanks("c_t", "a"));
        assertEquals("I go to school", SentenceBlanks.fillBlanks("I ____ to school", "go"));
        // Each run of underscores takes the next word of the answer, whatever the run's length.
        assertEquals("We look after it", SentenceBlanks.fillBlanks("We ___ _____ it", "look after"));
        // One letter after trimming gives SINGLE_LATIN_CHAR even with a null entry in the list,
        // while a longer word such as "up" gives WORDS.
        assertEquals(WordBlankSpec.SINGLE_LATIN_CHAR, WordBlankSpec.checkListOfText(new ArrayList<>(Arrays.asList(" a ", null))));
        assertEquals(WordBlankSpec.WORDS, WordBlankSpec.checkListOfText(new ArrayList<>(List.of("a", "up"))));
    }
}
