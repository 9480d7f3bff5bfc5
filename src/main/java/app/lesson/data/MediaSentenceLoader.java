/*
 * Builds Sentence objects from the records in the po1.json asset, using a range of records chosen
 * by two flags. Each record's "flds" string is split into fields; fields 2 and 3 become the
 * sentence texts, and field 6 is turned into a sound name. The sound name is mapped back to a
 * media key through a reverse lookup in the po1_media.json map, which is cached in a static field
 * on first use. A percentage for the records processed so far is reported after each record.
 */
package app.lesson.data;

import android.content.Context;

import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;

import app.content.model.Sentence;

import app.listener.ProgressListener;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaSentenceLoader {

    /**
     * Returns the first key whose value equals the sound name, or null when none matches; every
     * call scans the whole map.
     */
    private static String findMediaKey(Context context, String sound) {
        if (mediaMap == null) {
            JSONObject mediaJson = JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context,"po1_media.json"));
            mediaMap = JsonAssetUtils.parseJsonStringToMap(mediaJson);
        }
        String str = null;
        for (String key : mediaMap.keySet()) {
            if (mediaMap.get(key).equals(sound)) {
                str = key;
                break;
            }
        }
        return str;
    }

    private static Map<String,String> mediaMap;

    /**
     * Loads everything, the entries before the limit, or those from the limit onward, based on the
     * flags; loadAll wins if both are set.
     */
    public static Sentence[] loadSentences(Context context, boolean loadAll, boolean loadFirstPart, ProgressListener listener) {

        ArrayList<JSONObject> records = JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context,"po1.json"));
        ArrayList<Sentence> sentences = new ArrayList<>();
        // If getLimit returned 40 for 100 records, loadAll covers indices 0 to 99, loadFirstPart
        // covers 0 to 39, and neither flag covers 40 to 99.
        int start =  (loadAll || loadFirstPart) ? 0 : LimitCalculator.getLimit(records.size());
        int end = (loadAll || !loadFirstPart) ? records.size() : LimitCalculator.getLimit(records.size());
        int length = end - start;

        for (int k = start; k< end; k++) {
            JSONObject record = records.get(k);
            try {
                String flds = record.getString("flds");
                // Only JSONException is caught, so a string with fewer than seven fields throws
                // ArrayIndexOutOfBoundsException out of the method.
                String[] fields = flds.split("----------");
                String english = fields[2];
                String vietnamese = fields[3];

                // For example, "[sound:abc.mp3]" becomes "abc.mp3".
                String sound = fields[6].replace("[","").replace("]","").replace("sound:","");
                String key = findMediaKey(context,sound);
                Sentence sentence = new Sentence(english, vietnamese, null,-1,-1.0, -1.0);
                sentence.setSound(key);
                sentences.add(sentence);

            } catch (JSONException e) {
                // A record without "flds" is skipped, but progress is still reported for it.
                e.printStackTrace();
            }

            // Progress is measured within the range: with start 40 and length 60, the record at k
            // = 69 reports 30*100/60 = 50.
            int progress = length!=0 ? (k + 1 -start)*100/length : 0;
            if (listener!=null)
                listener.updateProgress(progress);
        }

        Sentence[] res = SentenceArrays.sentencesListAsArray(sentences);
        String s = "";
        for (Sentence sentence:res
                ) {
            s = s + "\"" + sentence.sound + "\",\n";
        }
        return res;
    }
}
