/*
 * Builds Sentence objects from a JSON asset of records whose "flds" string holds fields separated
 * by a dashed delimiter, then overrides two fields with per-record lines from two text assets and
 * attaches a sound id. loadSentences reads the two text lists and passes them to
 * loadSentencesWithText. That method selects a slice of the records, parses each one, reports
 * percentage progress and returns the result as an array. Sound ids come from findMediaKey, which
 * fills the static mediaNames map from a media JSON asset on first use and reuses it on later
 * calls.
 */
package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.quiz.DebugLog;
import app.quiz.JsonAssetUtils;
import app.quiz.LimitCalculator;
import app.quiz.SentenceArrays;
import app.listener.ProgressListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChineseSentenceLoader {

    /**
     * Filled from the media asset on the first lookup and kept for all later calls; null before
     * that.
     */
    private static Map<String, String> mediaNames;

    /**
     * Reverse lookup: scans every entry and returns the first key whose value equals the given
     * file name, or null when none matches, so each call costs time proportional to the map size.
     */
    private static String findMediaKey(Context context, String value) {
        if (mediaNames == null) {
            String jsonString = JsonAssetUtils.loadJSONFromAsset(context, "_cn1_media.json");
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
        // Both lists are indexed by record position, so line n of each text asset must belong to
        // JSON record n.
        ArrayList<String> pinyinList = readPinyinList(context);
        ArrayList<String> traditionalList = readTraditionalList(context);
        return loadSentencesWithText(context, loadAllSentences, loadTopSentence, progressListener, pinyinList, traditionalList);
    }
    /**
     * Callers that already hold the pinyin and traditional lists can call this directly and skip
     * rereading the assets; both lists need at least itemEnd entries.
     */
    public static Sentence[] loadSentencesWithText(Context context, boolean loadAllSentences, boolean loadTopSentence,
                                           ProgressListener progressListener, ArrayList<String> pinyinList, ArrayList<String> traditionalList) {

        String jsonString = JsonAssetUtils.loadJSONFromAsset(context, "_cn1.json");

        ArrayList<JSONObject> jsonObjects = JsonAssetUtils.parseJsonStringToListOfJSONObject(jsonString);

        ArrayList<Sentence> sentencesList = new ArrayList<>();
        int loop = 0;
        {

            int itemBegin;
            int itemEnd;
            int progressMax;

            // All gives [0, size), top only gives [0, limit), and neither gives [limit, size);
            // with 100 records and a limit of 20 the three cases load 100, 20 and 80 records.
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

            // Used only for progress; it is zero when the slice is empty.
            progressMax = itemEnd - itemBegin;


            for (int i = itemBegin; i < itemEnd; i++) {

                JSONObject json = jsonObjects.get(i);

                try {
                    // Field order: 0 text, 1 text pinyin, 2 definition, 3 sound reference.
                    String[] flds = json.getString("flds").split("----------");

                    String definition = flds[2];
                    String text = flds[0];
                    String textPinyin = flds[1];

                    Sentence sentence = new Sentence(definition, text, textPinyin, -1, -1.0, -1.0);
                    // Drops everything from "(also" onward, so "ni hao (also nin hao)" keeps "ni
                    // hao " with its trailing space.
                    if (sentence.sentenceContent3.contains("(also")) {
                        sentence.sentenceContent3 = sentence.sentenceContent3.split("\\(also")[0];
                    }

                    String isolatedPinyin = pinyinList.get(i).trim();
                    String isolatedTraditional = traditionalList.get(i).trim();

                    // A non-empty line from a text asset overrides the parsed value; a blank line
                    // keeps what came from the record.
                    if (!isolatedPinyin.isEmpty()) sentence.sentenceContent3 = isolatedPinyin;
                    if (!isolatedTraditional.isEmpty()) sentence.sentenceContent4 = isolatedTraditional;
                    // Brackets and the "sound:" prefix are stripped, so "[sound:a.mp3]" is looked
                    // up as "a.mp3"; an unmatched name gives a null sound id.
                    String soundId = findMediaKey(context, flds[3].replace("[", "").replace("]", "").replace("sound:", ""));
                    sentence.setSound(soundId);

                    sentencesList.add(sentence);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Progress is the percentage of the slice handled so far; with 40 records the 10th
                // reports 25 and the last reports 100.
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

    /**
     * Reads the asset as UTF-8 and keeps the text before the first "|" of each line that contains
     * one. Lines without "|" are skipped, which shifts later entries relative to record indexes.
     * On a read error it returns whatever was collected, possibly an empty list.
     */
    private static ArrayList<String> readPinyinList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open("_chinesePinyinFromGT.txt"), "UTF-8"));

            // keep the part before "|" of each line
            String mLine;
            while ((mLine = in.readLine()) != null) {
                if (mLine.contains("|")){
                    list.add(mLine.split("\\|")[0]);
                }
            }
        } catch (Exception e) {
            DebugLog.d("","");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    DebugLog.d("","");
                }
            }
        }
        return list;
    }

    /**
     * Same line format and error handling as readPinyinList, read from the traditional-character
     * asset.
     */
    private static ArrayList<String> readTraditionalList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open("_chineseTraditional.txt"), "UTF-8"));

            // keep the part before "|" of each line
            String mLine;
            while ((mLine = in.readLine()) != null) {
                if (mLine.contains("|")) {
                    list.add(mLine.split("\\|")[0]);
                }
            }
        } catch (Exception e) {
            DebugLog.d("", "");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    DebugLog.d("", "");
                }
            }
        }
        return list;
    }

}
