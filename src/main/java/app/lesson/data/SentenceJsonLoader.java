/*
 * Reads sentences from the bundled ro1.json asset, splitting each entry's "flds" text into
 * content, translation and audio, and turns the audio file name into a key by reverse lookup in
 * ro1_media.json. The media map is loaded once into a static field and shared across calls.
 * loadSentences returns sentences in asset order for a range chosen by the major and exam flags.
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

public class SentenceJsonLoader {
    private static Map<String, String> mediaMap;

    /**
     * Scans every entry and returns the first key whose value equals pathSound, or null when none
     * matches.
     */
    private static String findMediaKey(Context context, String pathSound) {
        if (mediaMap == null) {
            String json = JsonAssetUtils.loadJSONFromAsset(context, "ro1_media.json");
            JSONObject jsonObject = JsonAssetUtils.parseJson(json);
            mediaMap = JsonAssetUtils.parseJsonStringToMap(jsonObject);
        }
        for (String key : mediaMap.keySet()) {
            if (mediaMap.get(key).equals(pathSound)) return key;
        }

        return null;
    }

    public static Sentence[] loadSentences(Context context, boolean isMajor, boolean isExam, ProgressListener progressListener) {
        int startPoint, endPoint;

        String raw = JsonAssetUtils.loadJSONFromAsset(context, "ro1.json");
        ArrayList<JSONObject> objectArrayList = JsonAssetUtils.parseJsonStringToListOfJSONObject(raw);
        ArrayList<Sentence> transSentenceList = new ArrayList<>();


        // With L = LimitCalculator.getLimit(size): isMajor gives [0, size), isExam alone gives [0,
        // L), and neither gives [L, size), so exam and non-exam reads split the list at L.
        startPoint = (isMajor || isExam) ? 0 : LimitCalculator.getLimit(objectArrayList.size());
        endPoint = (isMajor || (!isExam)) ? objectArrayList.size() : LimitCalculator.getLimit(objectArrayList.size());
        int leng = objectArrayList.size();
        int processCount = 0;
        leng = endPoint - startPoint;
        for (int i = startPoint; i < endPoint; i++) {
            JSONObject jsonObject = objectArrayList.get(i);
            try {
                // Fewer than three "----------" parts throws ArrayIndexOutOfBoundsException, which
                // this catch does not handle.
                String content = jsonObject.getString("flds").split("----------")[0];
                String translation = jsonObject.getString("flds").split("----------")[1];
                String audio = jsonObject.getString("flds").split("----------")[2];
                // An audio field "[sound:a.mp3]" becomes "a.mp3" before lookup.
                String id = findMediaKey(context, audio.replace("[", "").replace("]", "").replace("sound:", ""));

                Sentence sentence;

                sentence = new Sentence(content, translation, null, -1, -1.0, -1.0);
                sentence.setSound(id);
                transSentenceList.add(sentence);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Counted even when parsing failed, so progress still reaches 100; 3 of 12 entries
            // gives 25 percent.
            processCount++;
            if (progressListener != null) {

                int percent = leng != 0 ? (processCount * 100) / leng : 0;
                progressListener.updateProgress(percent);
            }
        }
        Sentence[] transSentenceArr = SentenceArrays.sentencesListAsArray(transSentenceList);
        String print = "";
        for (Sentence sno : transSentenceArr) {
            print += "\"" + sno.sound + "\",\n";
        }
        return transSentenceArr;
    }
}
