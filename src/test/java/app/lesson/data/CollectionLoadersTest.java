/*
 * Table-driven Robolectric tests of the sentence loaders of the data package. Each loader is run
 * three times: all records, the first part and the rest. Every run checks the progress it reports,
 * that the two parts meet without a gap or overlap, and the first record's fields. A second test
 * checks the special paths of the Chinese, French, German and Spanish word loaders.
 */
package app.lesson.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.content.model.Sentence;
import app.listener.ProgressListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CollectionLoadersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A loader's loadSentences(context, all, firstPart, listener). */
    private interface Loader {
        /**
         * Matches the static loadSentences methods, so method references to twenty loaders fit in
         * one table.
         */
        Sentence[] load(Context context, boolean all, boolean firstPart, ProgressListener listener);
    }

    /** A loader, its record count, the first sentence's text, meaning and sound, and the sixth one's sound. */
    private record Row(Loader loader, int records, String text, String meaning, String sound, String sixthSound) {
    }

    /** Loads and checks the progress: one report a record read, ending at 100 and never above. */
    private Sentence[] load(Loader loader, boolean all, boolean firstPart, int read) {
        ArrayList<Integer> progress = new ArrayList<>();
        Sentence[] sentences = loader.load(context, all, firstPart, progress::add);
        assertEquals(read, progress.size());
        // Needs read of at least one: the last report must be 100, and the maximum check rules out
        // a report past 100.
        assertEquals(100, (int) progress.get(read - 1));
        assertEquals(100, (int) Collections.max(progress));
        return sentences;
    }

    @Test
    public void eachLoaderReadsItsCollectionAndItsTwoParts() {
        Row[] rows = {
                new Row(SentenceLoader::loadSentences, 6, "안녕하세요.", "Hello.", "0", null),
                new Row(ChineseSentenceLoader::loadSentences, 6, "早上好。", "Good morning.", "0", "5"),
                new Row(Cz1SentenceLoader::loadSentences, 6, "Dobré ráno.", "Good morning.", "0", null),
                new Row(Da1SentenceLoader::loadSentences, 6, "God morgen.", "Good morning.", "0", null),
                new Row(Du1SentenceLoader::loadSentences, 6, "Goedemorgen.", "Good morning.", "0", null),
                new Row(FinnishSentenceLoader::loadSentences, 6, "Hyvää huomenta.", "Good morning.", "0", null),
                new Row(FrenchEssentialWordLoader::loadSentences, 6, "La maison est grande.",
                        "The house is big.\n\n*maison: house", "1", null),
                new Row(FrenchSentenceLoader::loadSentences, 6, "Bonjour.", "Hello.", "0", null),
                new Row(German4000WordLoader::loadSentences, 6, "Das Haus ist sehr alt.",
                        "The house is very old.\n\n*Haus: house, building", "1", "11"),
                new Row(Gk1SentenceLoader::loadSentences, 6, "Καλημέρα.", "Good morning.", "0", null),
                new Row(Gm1SentenceLoader::loadSentences, 6, "Guten Morgen.", "Good morning.", "0", null),
                new Row(MediaSentenceLoader::loadSentences, 6, "Good morning.", "Chào buổi sáng.", "0", null),
                new Row(SentenceJsonLoader::loadSentences, 6, "Bună dimineața.", "Good morning.", "0", null),
                new Row(SoundSentenceLoader::loadSentences, 6, "Dzień dobry.", "Good morning.", "0", null),
                // Its sixth record's sound field is empty
                new Row(Sp1SentenceLoader::loadSentences, 6, "Me llamo Ana.", "My name is Ana.", "0", null),
                new Row(SpanishEssentialSentenceLoader::loadSentences, 7, "Mi casa es pequeña.",
                        "My house is small.\n\n*casa: house", "0", "5"),
                new Row(SpanishSentenceLoader::loadSentences, 6, "Buenos días.", "Good morning.", "0", null),
                new Row(Sw1SentenceLoader::loadSentences, 6, "God morgon.", "Good morning.", "0", null),
                new Row(Th1SentenceLoader::loadSentences, 6, "สวัสดีครับ", "Hello.", "0", null),
                new Row(Tu1SentenceLoader::loadSentences, 6, "Günaydın.", "Good morning.", "0", null),
        };
        for (Row row : rows) {
            Sentence[] all = load(row.loader(), true, false, row.records());
            // LimitCalculator splits at half: the first part is [0, limit), the rest [limit, end)
            int limit = row.records() / 2;
            Sentence[] first = load(row.loader(), false, true, limit);
            Sentence[] rest = load(row.loader(), false, false, row.records() - limit);
            // SpanishEssentialSentenceLoader skips its seventh record: its empty last field leaves four
            assertEquals(6, all.length);
            assertEquals(3, first.length);
            assertEquals(all[2].sentenceContent, first[2].sentenceContent);
            // The last record of the first part and the first of the rest must be the third and
            // fourth of the full load.
            assertEquals(all[3].sentenceContent, rest[0].sentenceContent);
            assertEquals(3, rest.length);

            Sentence sentence = all[0];
            assertEquals(row.text(), sentence.sentenceContent);
            // A record with no meaning line is a word card: its meaning is in
            // learningWordInfoToShowInPlayList, and its lessonID is 0 instead of -1.
            boolean wordCard = sentence.sentenceContent2 == null;
            assertEquals(row.meaning(), wordCard ? sentence.subDataInGeneral.learningWordInfoToShowInPlayList
                    : sentence.sentenceContent2);
            assertEquals(wordCard ? 0 : -1, sentence.lessonID);
            assertEquals(row.sound(), sentence.sound);
            assertEquals(row.sixthSound(), all[5].sound);
        }
    }

    @Test
    public void theSpecialRecordsTakeTheirLoadersPaths() {
        // Pinyin and traditional text come from the text files; an empty pinyin line keeps the
        // record's own pinyin, cut at "(also"
        Sentence[] chinese = ChineseSentenceLoader.loadSentences(context, true, false, null);
        assertEquals("zǎoshang hǎo", chinese[0].sentenceContent3);
        assertEquals("bu2 ke4 qi5 ", chinese[5].sentenceContent3);
        assertEquals("不客氣。", chinese[5].sentenceContent4);

        // Ten fields: the word sound is set, the sentence sound (checked above) is not
        Sentence[] french = FrenchEssentialWordLoader.loadSentences(context, true, false, null);
        assertEquals("0", french[0].subDataInGeneral.wordSound);
        assertEquals("10", french[5].subDataInGeneral.wordSound);
        // Word loaders mask the learning word at load time, so the quiz blank exists without a
        // highlighter call.
        assertEquals("La _____ est grande.", french[0].sentenceTextThatHiddenLearningWordToUseInQuiz);

        // "." as the second meaning adds none; without field 9 the note ends in a newline
        Sentence[] german = German4000WordLoader.loadSentences(context, true, false, null);
        assertEquals("water", german[5].subDataInGeneral.wordMeaning);
        // "das Wasser" is the note, and it ends in "\n" because field 9 is absent.
        assertEquals("das Wasser\n", german[5].subInfoWhichIsHtmlInGeneralShowAsANote);
        assertEquals("0", german[0].subDataInGeneral.wordSound);
        assertEquals("Das _____ ist sehr alt.", german[0].sentenceTextThatHiddenLearningWordToUseInQuiz);

        Sentence spanish = SpanishEssentialSentenceLoader.loadSentences(context, true, false, null)[0];
        assertEquals("Mi _____ es pequeña.", spanish.sentenceTextThatHiddenLearningWordToUseInQuiz);
    }
}
