/*
 * Builds Sentence objects for a lesson from the _sp1.json asset. Each entry's "flds" string is
 * split on a dash separator with trailing empty fields kept. Fields 2 and 3 go to the Sentence
 * constructor, and field 6 is the sound. findMediaKey turns the cleaned sound name into a key from
 * _sp1_media.json, parsed once into a static map. Entries that lack "flds" or have too few fields
 * are logged and skipped, while progress still advances for each index in the slice chosen by
 * getAll, forReviewDue and LimitCalculator.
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

public class Sp1SentenceLoader {
    /**
     * Set on the first findMediaKey call and reused by every later call.
     */
    private static Map<String, String> sMediaMap;

    /**
     * Returns the first key, in the map's iteration order, whose value equals the name, or null;
     * an empty name returns a key only if some value is empty.
     */
    private static String findMediaKey(Context context, String value) {
        if (sMediaMap == null) {
            sMediaMap = JsonAssetUtils.parseJsonStringToMap(JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context, "_sp1_media.json")));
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
        String json = JsonAssetUtils.loadJSONFromAsset(context, "_sp1.json");

        ArrayList<JSONObject> listJsonData = JsonAssetUtils.parseJsonStringToListOfJSONObject(json);

        ArrayList<Sentence> sentences = new ArrayList<>();

        // Without getAll, review mode takes the first "limit" entries and normal mode the rest
        int s = getAll || forReviewDue ? 0 : LimitCalculator.getLimit(listJsonData.size());
        // Example: if getLimit gives 30 for 100 entries, review reads 0 to 29, normal reads 30 to
        // 99, and getAll reads all of them.
        int e = getAll || !forReviewDue ? listJsonData.size() : LimitCalculator.getLimit(listJsonData.size());

        // The progress total is the number of entries the loop reads.
        int total = e - s;
        int current = 0;

        for (int i = s; i < e; ++i) {
            JSONObject item = listJsonData.get(i);

            try {
                String strs = item.getString("flds");

                // Empty trailing fields are kept, so an empty sound field gives no sound; an entry
                // with fewer than seven fields is skipped.
                String[] values = strs.split("----------", -1);
                Sentence sentence = new Sentence(
                        values[2],
                        values[3],
                        null,
                        -1,
                        -1.0,
                        -1.0);
                // "[sound:abc]" becomes "abc"; a missing match leaves the sound null.
                sentence.setSound(findMediaKey(context, values[6].replace("[", "")
                        .replace("]", "").replace("sound:", "")));

                sentences.add(sentence);
            } catch (JSONException | ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            }

            // Progress counts every index read, skipped or not; with a total of 3 the reports are
            // 33, 66 and 100.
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
