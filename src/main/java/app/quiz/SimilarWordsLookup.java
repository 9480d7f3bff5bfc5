/*
 * Looks up words that sound like a given English word and returns them, re-marked and re-cased to
 * match the input, through an ArrayResultListener. Each call starts a SimilarWordsTask that loads
 * the whole word map off the main thread. The task's onPostExecute publishes the map into the
 * static similarWords field, and the lookup callback reads that field and builds the result. The
 * callback then sets the field back to null, so every lookup loads the map again.
 */
package app.quiz;

import android.content.Context;
import android.os.AsyncTask;

import app.lesson.data.CachedDataLoader;
import app.listener.ArrayResultListener;
import app.callback.LoadListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class SimilarWordsLookup {
    private static HashMap<String, String[]> similarWords = null;


    // resultType: 1 = ame; 2 = voice; 0 = mix
    public static void prepareDataAndLookUp(Context context, String word, int resultType, ArrayResultListener listener) {
        // Non-English apps get an empty array right away, on the calling thread.
        if (!AppConfig.checkIfAppIsLearningApp(context, "english")) {
            if (listener != null)
                listener.returnResult(new String[0]);
            return;
        }

        boolean hasUpperCase;
        final String cleanedWord;
        // True when lowercasing changes the word, that is when it holds any uppercase letter; the
        // map is keyed by the cleaned lowercase form.
        hasUpperCase = !word.equals(word.toLowerCase());
        cleanedWord = WordFormUtils.removeAllMark(word).toLowerCase().trim();

        SimilarWordsTask task;
        task = new SimilarWordsTask(new WeakReference<>(context), new LoadListener() {
            @Override
            public void onPostExecute() {
                // No listener call happens if loading produced no map.
                if (similarWords == null)
                    return;

                String[] ameVoiceWords = similarWords.get(cleanedWord);
                String[] words = null;

                // Each map value holds two comma-separated lists, index 0 for resultType 1 and
                // index 1 for resultType 2. Mode 0 merges both through a HashSet, which drops
                // duplicates but does not keep their order. Any other resultType, or an unknown
                // word, leaves words null and gives an empty array.
                if (resultType == 0 && ameVoiceWords != null) {
                    String[] ame = ameVoiceWords[0].split(",");
                    String[] voice = ameVoiceWords[1].split(",");
                    String[] all = SentenceArrays.combine(ame, voice);
                    HashSet<String> hashSet = new HashSet<>();
                    Collections.addAll(hashSet, all);
                    ArrayList<String> allList = new ArrayList<>(hashSet);
                    words = SentenceArrays.listAsArray(allList);
                }
                if (resultType == 1 && ameVoiceWords != null) {
                    words = ameVoiceWords[0].split(",");
                }
                if (resultType == 2 && ameVoiceWords != null) {
                    words = ameVoiceWords[1].split(",");
                }

                ArrayList<String> res = new ArrayList<>();
                if (words != null) {
                    for (String similarWord: words) {
                        String rewritenWord;
                        // Re-marks each match against the original word, and capitalizes its first
                        // letter when the original had uppercase.
                        rewritenWord = WordFormUtils.reAddMark(word, similarWord);
                        if (hasUpperCase)
                            rewritenWord = StringUtils.uppercaseFirstLetterAndIgnoreTheRest(rewritenWord);
                        res.add(rewritenWord);
                    }
                }

                if (listener != null)
                    listener.returnResult(SentenceArrays.listAsArray(res));

                //Clear memory
                similarWords = null;
            }

            @Override
            public void onPreExecute() {

            }
        });
        task.execute();
    }

    private static class SimilarWordsTask extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> weakRef;
        private final LoadListener listener;
        // This lookup's own map, handed to the callback when it runs
        private HashMap<String, String[]> loaded;

        public SimilarWordsTask(WeakReference<Context> weakRef, LoadListener listener) {
            this.weakRef = weakRef;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (listener != null)
                listener.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on the AsyncTask worker thread. weakRef.get() may be null if
            // the context has been collected.
            loaded = readSimilarWords(weakRef.get());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The map must be published before the listener runs, because the callback reads it
            // from the static field.
            similarWords = loaded;
            if (listener != null)
                listener.onPostExecute();
        }
    }

    private static HashMap<String, String[]> readSimilarWords(Context context) {
        return CachedDataLoader.readStringArrayMap(context, "_data_EnglishWordPronunciationSimilarWords", null);
    }

}
