/*
 * Builds Sentence objects for a lesson from the _du1.json asset. Each entry's "flds" string is
 * split on a dash separator. Here the sound sits in the first field, and the two text fields that
 * follow go to the Sentence constructor. findMediaKey turns the cleaned sound name into a key from
 * _du1_media.json, which is parsed once into a static map. The slice read and the progress reports
 * depend on getAll, forReviewDue and LimitCalculator, as shown below.
 */
package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.listener.ProgressListener;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Du1SentenceLoader {
    /**
     * Cached media map; null until the first lookup, then shared by every later call.
     */
    private static Map<String, String> sMediaMap;

    /**
     * Linear scan that returns the first key, in the map's iteration order, whose value matches
     * the name, or null when none does.
     */
    private static String findMediaKey(Context context, String value) {
        if (sMediaMap == null) {
            sMediaMap = JsonAssetUtils.parseJsonStringToMap(JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context, "_du1_media.json")));
        }

        for (String key : sMediaMap.keySet()) {
            String row = sMediaMap.get(key);
            if (row.equals(value)) {
                return key;
            }
        }
        return null;
    }

    public static Sentence[] loadSentences(Context context,
                                           boolean getAll,
                                           boolean forReviewDue,
                                           ProgressListener listener) {
        String json = JsonAssetUtils.loadJSONFromAsset(context, "_du1.json");

        ArrayList<JSONObject> listJsonData = JsonAssetUtils.parseJsonStringToListOfJSONObject(json);

        ArrayList<Sentence> sentences = new ArrayList<>();

        // Without getAll, review mode takes the first "limit" entries and normal mode the rest
        int s = getAll || forReviewDue ? 0 : LimitCalculator.getLimit(listJsonData.size());
        // Example: if getLimit gives 10 for 40 entries, review covers indexes 0 to 9, normal
        // covers 10 to 39, and getAll covers all 40.
        int e = getAll || !forReviewDue ? listJsonData.size() : LimitCalculator.getLimit(listJsonData.size());

        // The progress total is the number of entries the loop reads.
        int total = e - s;
        int current = 0;

        for (int i = s; i < e; ++i) {
            JSONObject item = listJsonData.get(i);

            try {
                String strs = item.getString("flds");

                // Needs at least three parts for values[2]; a plain split drops trailing empty
                // ones.
                String[] values = strs.split("----------");
                Sentence sentence = new Sentence(
                        values[1],
                        values[2],
                        null,
                        -1,
                        -1.0,
                        -1.0);
                // The sound comes from field 0, unlike the text fields; "[sound:abc]" becomes
                // "abc" before the lookup, and no match gives a null sound.
                sentence.setSound(findMediaKey(context, values[0].replace("[", "")
                        .replace("]", "").replace("sound:", "")));

                sentences.add(sentence);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // Incremented for failed entries too, so the final report is 100 whenever total is
            // positive.
            ++current;
            if (listener != null) {
                int percent = 0;
                if (total != 0) {
                    percent = current * 100 / total;
                }
                listener.updateProgress(percent);
            }
        }
        Sentence[] result = SentenceArrays.sentencesListAsArray(sentences);

        String listSentences = "";

        for (Sentence sentence : result) {
            listSentences += "\"" + sentence.sound + "\",\n";
        }

        return result;
    }
}
