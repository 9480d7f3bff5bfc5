/*
 * Robolectric tests for SimilarWordsLookup, which takes a word and a result type and passes an
 * array of similar-sounding words to a callback. The helper drives the main looper until that
 * callback fires. The second half swaps in a paused background executor, so both lookups load
 * their data before either result is handed on.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SimilarWordsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<String> lookUp(String word, int resultType) throws InterruptedException {
        AtomicReference<String[]> result = new AtomicReference<>();
        SimilarWordsLookup.prepareDataAndLookUp(context, word, resultType, result::set);
        // Polls up to 500 times with a 10 ms sleep each (about 5 seconds), idling the main looper
        // so a callback posted there can run; if it never fires, result stays null and the sort
        // below throws NullPointerException.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] words = result.get();
        // Sorting makes the comparison independent of the order the lookup returns words in.
        Arrays.sort(words);
        return List.of(words);
    }

    @Test
    public void similarSoundingWordsComeForEachResultType() throws InterruptedException {
        assertEquals(List.of("lawn", "lone"), lookUp("loan", 1));
        // The capital in "Loan" carries into the results, since the lowercase call with the same
        // type further down gives "lane" and "load".
        assertEquals(List.of("Lane", "Load"), lookUp("Loan", 2));
        assertEquals(List.of("accent", "assent", "except", "expect"), lookUp("accept", 0));
        assertEquals(List.of(), lookUp("zebra", 0));

        // Two lookups whose data are both loaded before either result is handed on
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTask work now queues on the paused executor, so nothing runs until runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        AtomicReference<String[]> first = new AtomicReference<>();
        AtomicReference<String[]> second = new AtomicReference<>();
        SimilarWordsLookup.prepareDataAndLookUp(context, "loan", 1, first::set);
        SimilarWordsLookup.prepareDataAndLookUp(context, "loan", 2, second::set);
        // Runs both queued background jobs; the idle that follows then delivers both callbacks on
        // the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        Arrays.sort(first.get());
        Arrays.sort(second.get());
        assertEquals(List.of("lawn", "lone"), List.of(first.get()));
        assertEquals(List.of("lane", "load"), List.of(second.get()));
    }
}
