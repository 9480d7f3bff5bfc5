/*
 * Builds Sentence objects from a JSON asset of records whose "flds" string holds fields separated
 * by a dashed delimiter. loadSentences picks a slice of the records, reads text, type and
 * definition fields from each and attaches a sound id found by findMediaKey. It reports percentage
 * progress and returns the sentences as an array. findMediaKey fills the static mediaNames map
 * from its own media asset on first use; this map is separate from the one in
 * ChineseSentenceLoader.
 */
package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;
import app.listener.ProgressListener;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SentenceLoader {

    /**
     * Filled from the media asset on the first lookup and reused afterward.
     */
    private static Map<String, String> mediaNames;

    /**
     * Scans all entries and returns the first key whose value equals the file name; null when none
     * matches.
     */
    private static String findMediaKey(Context context, String value) {
        if (mediaNames == null) {
            String jsonString = JsonAssetUtils.loadJSONFromAsset(context, "ko2_media.json");
            JSONObject jsonObject = JsonAssetUtils.parseJson(jsonString);
            mediaNames = JsonAssetUtils.parseJsonStringToMap(jsonObject);
        }

        for (String key : mediaNames.keySet()) {
            if (mediaNames.get(key).equals(value)) {
                return key;
            }
        }

        return null;
    }

    public static Sentence[] loadSentences(Context context, boolean loadAllSentences, boolean loadTopSentence,
                                           ProgressListener progressListener) {

        String jsonString = JsonAssetUtils.loadJSONFromAsset(context, "ko2.json");

        ArrayList<JSONObject> jsonObjects = JsonAssetUtils.parseJsonStringToListOfJSONObject(jsonString);

        ArrayList<Sentence> sentencesList = new ArrayList<>();
        int loop = 0;
        {

            int itemBegin;
            int itemEnd;
            int progressMax;

            // With all set the whole list is read; top only reads [0, limit); neither reads
            // [limit, size), for example records 20 to 99 when the limit is 20 and there are 100
            // records.
            if (loadAllSentences || loadTopSentence) {
                itemBegin = 0;
            } else {
                itemBegin = LimitCalculator.getLimit(jsonObjects.size());
            }

            if (loadAllSentences || !loadTopSentence) {
                itemEnd = jsonObjects.size();
            } else {
                itemEnd = LimitCalculator.getLimit(jsonObjects.size());
            }

            progressMax = itemEnd - itemBegin;


            for (int i = itemBegin; i < itemEnd; i++) {

                JSONObject json = jsonObjects.get(i);

                try {
                    // Indexes used: 3 text, 6 definition, 7 type, 9 sound reference.
                    String[] flds = json.getString("flds").split("----------");


                    String text = flds[3];

                    String txtType = "";

                    if (flds.length > 1) {
                        txtType = flds[7];
                    }

                    String definition = flds[6];


                    Sentence sentence = new Sentence(text, txtType, definition, -1, -1.0, -1.0);
                    // Removing the brackets and "sound:" turns "[sound:b.mp3]" into the file name
                    // "b.mp3" for the reverse lookup.
                    String soundId = findMediaKey(context, flds[9].replace("[", "").replace("]", "").replace("sound:", ""));
                    sentence.setSound(soundId);

                    sentencesList.add(sentence);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Failed records are counted too, so progress reaches 100 at the end of the slice.
                loop++;
                if (progressListener != null) {
                    progressListener.updateProgress(progressMax != 0 ? (loop * 100) / progressMax : 0);
                }

            }
        }


        Sentence[] allSentencesArray = SentenceArrays.sentencesListAsArray(sentencesList);

        String sounds = "";

        for (Sentence sentence : allSentencesArray) {
            sounds = sounds + "\"" + sentence.sound + "\",\n";
        }


        return allSentencesArray;
    }

}
