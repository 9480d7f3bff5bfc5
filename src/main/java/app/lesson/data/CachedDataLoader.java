package app.lesson.data;

import android.content.Context;

import app.content.model.Sentence;
import app.content.model.SentenceSet;
import app.listener.ProgressListener;
import app.quiz.JsonAssetUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the sentence data sets and word tables from the assets ("<name>.json"). A data set is an
 * array of records {"flds": fields joined by "----------", "topic": ..., optional "word" and
 * "meaning" of the learning word}; the records of each file are read once and kept.
 */
public class CachedDataLoader {
    /**
     * Keyed by prefix plus file name and kept for the life of the process. Callers get the cached
     * lists themselves.
     */
    private static final HashMap<String, ArrayList<JSONObject>> records = new HashMap<>();

    /**
     * One new Sentence per record of the first file and then the second (when named): the content
     * fields at contentPositions, the sound at audioPosition ("[sound:x.mp3]" gives x.mp3, or its
     * key in media when a media map is given), the topic, the learning word, the collection code
     * and per-sentence code idPrefix + number, and the group of 10 it falls in. Null when nothing
     * is read; reload reads the files again.
     */
    public static Sentence[] loadData(Context context, String filePrefix, String localAudioFolder, String fbAudioFolder,
                                      String collectionCode, String idPrefix, boolean reload, SentenceSet sentenceSet,
                                      int[] contentPositions, int audioPosition, String firstJsonFileName,
                                      String secondJsonFileName, ProgressListener progressListener, Map<String, String> media) {
        if (firstJsonFileName == null) return null;
        // A copy, so adding the second file never appends to the cached list of the first.
        ArrayList<JSONObject> list = new ArrayList<>(read(context, filePrefix + firstJsonFileName, reload));
        // AppConfig passes "" for "no second file".
        if (secondJsonFileName != null && !secondJsonFileName.isEmpty()) {
            list.addAll(read(context, filePrefix + secondJsonFileName, reload));
        }
        if (list.isEmpty()) return null;

        Sentence[] sentences = new Sentence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            JSONObject record = list.get(i);
            // A record without "flds" gives [""], so only position 0 finds a field, and it is
            // empty.
            String[] fields = record.optString("flds").split("----------");
            Sentence s = new Sentence();
            // contentPositions needs at least one entry. An out-of-range position leaves the
            // content null.
            s.sentenceContent = field(fields, contentPositions[0]);
            if (contentPositions.length > 1) s.sentenceContent2 = field(fields, contentPositions[1]);
            String sound = field(fields, audioPosition);
            if (sound != null) {
                // "[sound:x.mp3]" becomes "x.mp3". Brackets and "sound:" are removed wherever they
                // occur.
                sound = sound.replace("[", "").replace("]", "").replace("sound:", "");
                // The map goes from key to file name, so the lookup runs in reverse. A name not in
                // the map gives a null sound.
                s.sound = media == null ? sound : keyOf(media, sound);
            }
            s.topic = record.optString("topic", "");
            // A missing field gives null, not "".
            s.subDataInGeneral.word = record.optString("word", null);
            s.subDataInGeneral.wordMeaning = record.optString("meaning", null);
            s.extraSentenceCollectionCode = collectionCode;
            // Numbered from 1 and continued across both files. Reordering the records changes the
            // codes that the smart-option tables refer to.
            s.smartOptionSentenceCode = idPrefix + (i + 1);
            // Indexes 0 to 9 give "Group 1", and index 10 gives "Group 2".
            s.customLessonOrGroupDividedBy10Item = "Group " + (i / 10 + 1);
            // An empty folder leaves the Sentence's own value. Neither folder may be null.
            if (!localAudioFolder.isEmpty()) s.localAudioFolder = localAudioFolder;
            if (!fbAudioFolder.isEmpty()) s.fbAudioFolder = fbAudioFolder;
            sentences[i] = s;
            // With 50 records the listener hears 50 after the 25th.
            if (progressListener != null) progressListener.updateProgress((i + 1) * 100 / list.size());
        }
        return sentences;
    }

    /**
     * A table {"word": ["a,b", "c,d"], ...} as word to its lists; empty when the asset is missing.
     */
    public static HashMap<String, String[]> readStringArrayMap(Context context, String assetName, ProgressListener progressListener) {
        HashMap<String, String[]> map = new HashMap<>();
        JSONObject table = JsonAssetUtils.parseJson(JsonAssetUtils.loadJSONFromAsset(context, assetName + ".json"));
        for (Iterator<String> keys = table.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray values = table.optJSONArray(key);
            // Values that are not arrays are left out.
            if (values == null) continue;
            String[] arr = new String[values.length()];
            for (int i = 0; i < arr.length; i++) arr[i] = values.optString(i);
            map.put(key, arr);
        }
        if (progressListener != null) progressListener.updateProgress(100);
        return map;
    }

    /**
     * Synchronized so that loads from several threads never read or replace the same entry at
     * once.
     */
    private static synchronized ArrayList<JSONObject> read(Context context, String name, boolean reload) {
        // reload replaces the cached list even when one is already there.
        if (reload || !records.containsKey(name)) {
            records.put(name, JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context, name + ".json")));
        }
        return records.get(name);
    }

    private static String field(String[] fields, int position) {
        // A negative position reads as "no such field" and gives null.
        return position >= 0 && position < fields.length ? fields[position] : null;
    }

    private static String keyOf(Map<String, String> media, String fileName) {
        for (Map.Entry<String, String> e : media.entrySet()) {
            // Every value in the map must be non-null.
            if (e.getValue().equals(fileName)) return e.getKey();
        }
        return null;
    }
}
