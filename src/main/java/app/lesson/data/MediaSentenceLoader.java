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
     * Returns the first media key whose value equals the sound name, or null; the map is parsed
     * once and kept for later calls.
     */
    private static String findMediaKey(Context c, String sound) {
        if (mediaMap == null) {
            JSONObject o = JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(c,"po1_media.json"));
            mediaMap = JsonAssetUtils.parseJsonStringToMap(o);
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
     * Loads the first half, the second half from the limit onward, or everything, based on the
     * flags; the first half wins if both are set.
     */
    public static Sentence[] loadSentences(Context context, boolean loadFirstHalf, boolean loadSecondHalf, ProgressListener listener) {

        ArrayList<JSONObject> a = JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context,"po1.json"));
        ArrayList<Sentence> sentences = new ArrayList<>();
        // Neither flag: start at the limit, which then only skips the first part; either flag:
        // start at 0.
        int limitContinuedFromFirstHalf =  (loadFirstHalf || loadSecondHalf) ? 0 : LimitCalculator.getLimit(a.size());
        int limitStartFromSecondHalf = (loadFirstHalf || !loadSecondHalf) ? a.size() : LimitCalculator.getLimit(a.size());
        // Progress divisor; zero gives progress 0 instead of dividing by zero.
        int length = limitStartFromSecondHalf - limitContinuedFromFirstHalf;

        for (int k = limitContinuedFromFirstHalf; k< limitStartFromSecondHalf; k++) {
            JSONObject b = a.get(k);
            try {
                String flds = b.getString("flds");
                // Fields are separated by "----------"; index 2 is English, 3 Vietnamese, 6 the
                // sound reference.
                String[] flds1 = flds.split("----------");
                String english = flds1[2];
                String vietnamese = flds1[3];

                // Turns "[sound:x.mp3]" into "x.mp3" for the media lookup.
                String sound = flds1[6].replace("[","").replace("]","").replace("sound:","");
                String key = findMediaKey(context,sound);
                Sentence sentence = new Sentence(english, vietnamese, null,-1,-1.0, -1.0);
                sentence.setSound(key);
                sentences.add(sentence);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Example: start 0, length 200, k 49 reports 25.
            int progress = length!=0 ? (k + 1 -limitContinuedFromFirstHalf)*100/length : 0;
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
