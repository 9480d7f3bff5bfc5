/*
 * Builds sound sentences from the bundled pl1.json asset. From each record it takes two text
 * fields and a sound reference, and it turns that reference into a key from the pl1_media.json
 * map. The media map is loaded once into a static field and then reused, and progress is reported
 * as a percentage after each record.
 */
package app.lesson.data;

import android.content.Context;

import app.listener.ProgressListener;
import app.content.model.Sentence;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SoundSentenceLoader {
    private static Map<String, String> mediaFileNames;

    /**
     * Reverse lookup by linear scan: returns the first key, in the map's iteration order, whose
     * value equals the given file name, or null if none does.
     */
    private static String findMediaKeyByValue(Context context, String value) {
        if (mediaFileNames == null) {
            String json = JsonAssetUtils.loadJSONFromAsset(context, "pl1_media.json");
            JSONObject object = JsonAssetUtils.parseJson(json);
            mediaFileNames = JsonAssetUtils.parseJsonStringToMap(object);
        }

        for (String key : mediaFileNames.keySet()) {
            String currentValue = mediaFileNames.get(key);
            if (currentValue.equals(value)) {
                return key;
            }
        }

        return null;
    }

    public static Sentence[] loadSentences(Context context, boolean all, boolean last, ProgressListener progressListener) {
        String json = JsonAssetUtils.loadJSONFromAsset(context, "pl1.json");
        ArrayList<JSONObject> data = JsonAssetUtils.parseJsonStringToListOfJSONObject(json);

        ArrayList<Sentence> sentence = new ArrayList<>();

        // The flags pick the range: all reads the whole list, last alone reads from 0 up to the
        // limit, and neither reads from the limit to the end, so the two partial calls cover the
        // list without overlap.
        int loopStart = all || last ? 0 : LimitCalculator.getLimit(data.size());
        int loopEnd = all || !last ? data.size() : LimitCalculator.getLimit(data.size());

        int size = data.size();
        int total = loopEnd - loopStart;
        int progress = 0;

        for (int i = loopStart; i < loopEnd; i ++) {
            JSONObject jsonObject = data.get(i);
            try {
                String flds = jsonObject.getString("flds");
                // Fields are split on the dashed separator. Field 0 holds the sound reference,
                // which has its brackets and the sound: tag removed before the lookup, and fields
                // 1 and 2 go to the Sentence constructor. A record with fewer than three fields
                // throws an exception that this method does not catch.
                String[] fieldStrings = flds.split("----------");
                Sentence s = new Sentence(fieldStrings[1], fieldStrings[2], null, -1, -1.0, -1.0);
                String mediaKey = findMediaKeyByValue(context, fieldStrings[0].replace("[", "").replace("]", "").replace("sound:", ""));
                s.setSound(mediaKey);
                sentence.add(s);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            progress++;

            if (progressListener != null) {
                // Example: with a total of 40, the tenth record reports 10 * 100 / 40 = 25.
                progressListener.updateProgress(total == 0 ? 0 : progress * 100 / total);
            }
        }

        Sentence[] result = SentenceArrays.sentencesListAsArray(sentence);

        String content = "";

        for (Sentence s : result) {
            content += "\"" + s.sound + "\",\n";
        }

        return result;
    }
}
