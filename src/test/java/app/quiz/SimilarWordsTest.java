package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SimilarWordsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<String> lookUp(String word, int resultType) throws InterruptedException {
        AtomicReference<String[]> result = new AtomicReference<>();
        SimilarWordsLookup.prepareDataAndLookUp(context, word, resultType, result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] words = result.get();
        Arrays.sort(words);
        return List.of(words);
    }

    @Test
    public void similarSoundingWordsComeForEachResultType() throws InterruptedException {
        assertEquals(List.of("lawn", "lone"), lookUp("loan", 1));
        assertEquals(List.of("Lane", "Load"), lookUp("Loan", 2));
        assertEquals(List.of("accent", "assent", "except", "expect"), lookUp("accept", 0));
        assertEquals(List.of(), lookUp("zebra", 0));
    }
}
