/*
 * Reads the French sentence deck fr1.json into Sentence objects. From each entry's 'flds' string,
 * split on ten hyphens, field 2 is the text, field 3 the meaning and field 6 the sound tag. Sounds
 * resolve through a map loaded once from fr1_media.json. Only the slice of entries picked by the
 * two flags and LimitCalculator is read, with a progress update after each entry.
 */
package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.ProgressListener;

public class FrenchSentenceLoader {
    //  "fr1_media.json":
    static private Map<String, String> soundFileNames;

    private static String findSoundFileName(Context context, String stringIn) {
        // The static map is null only before the first lookup; after fr1_media.json is parsed
        // once, it serves all later calls.
        if (soundFileNames == null)
            soundFileNames = JsonAssetUtils.parseJsonStringToMap(JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context, "fr1_media.json")));

        // Each call walks every value and returns the key of the first value equal to stringIn, or
        // null when nothing matches.
        for (String name : soundFileNames.keySet()) {
            String read = soundFileNames.get(name);
            if (read.equals(stringIn))
                return name;
        }
        return null;
    }
    //  "fr1.json":
    public static Sentence[] loadSentences(Context context, boolean loadAll, boolean loadToEnd, ProgressListener progressUpdate) {
        String jsonString = JsonAssetUtils.loadJSONFromAsset(context, "fr1.json");
        ArrayList<JSONObject> jsonSentences = JsonAssetUtils.parseJsonStringToListOfJSONObject(jsonString);

        int progressMax = 0;
        ArrayList<Sentence> list = new ArrayList<Sentence>();
        int progress = 0;

        int loBound=0, hiBound;
        // loadAll overrides loadToEnd and reads everything. Otherwise the limit splits the list:
        // loadToEnd reads the part before it, and false reads the part from it to the end.
        if (loadAll || loadToEnd) loBound = 0; else loBound = LimitCalculator.getLimit(jsonSentences.size());
        if (loadAll || !loadToEnd) hiBound = jsonSentences.size(); else hiBound = LimitCalculator.getLimit(jsonSentences.size());
        // progressMax is the size of the range read.
        progressMax = hiBound - loBound;
        for (int x = loBound; x < hiBound; x++) {
            JSONObject j = jsonSentences.get(x);
            try {
                String sentence, meaning;
                String[] parts = j.getString("flds").split("----------");
                sentence = parts[2];
                meaning = parts[3];

                Sentence sen = new Sentence(sentence, meaning, null, -1, -1.0, -1.0);

                //sentence is created already with just text and meaning but need also sound
                sen.setSound(findSoundFileName(context, parts[6].replace("[", "").replace("]", "").replace("sound:", "")));
                // strip the [sound:...] tag to get the media file name
                list.add(sen);
            } catch (JSONException e) {
                // Only JSONException is caught, so an entry without 'flds' is skipped. An entry
                // with too few fields throws ArrayIndexOutOfBoundsException out of the method.
                e.printStackTrace();
            }

            // update progress output
            progress++;
            if (progressUpdate != null) {

                // With 7 entries in range, the updates send 14, 28, 42, 57, 71, 85 and 100,
                // because integer division rounds down.
                progressUpdate.updateProgress(progressMax == 0 ? 0 : progress * 100 / progressMax);
            }
        }
        Sentence[] result = SentenceArrays.sentencesListAsArray(list);
        String array = "";
        for(Sentence sentence : result) {
            String soundString = "\"" + sentence.sound + "\",\n";
            array = array + soundString;
        }
        return result;
    }
}
