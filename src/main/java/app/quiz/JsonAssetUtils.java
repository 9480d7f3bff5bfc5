package app.quiz;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the JSON data files in the app's assets. Nothing here throws: a missing file gives null
 * and the parsers then give empty results.
 */
public class JsonAssetUtils {

    /** The whole asset as UTF-8 text, or null when it can't be read. */
    public static String loadJSONFromAsset(Context context, String assetFileName) {
        try (InputStream in = context.getAssets().open(assetFileName)) {
            // try-with-resources closes the stream on every path, the failing one too.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The JSON object, or an empty one when the text isn't one. */
    public static JSONObject parseJson(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    /** Every key with its value as a string. */
    public static Map<String, String> parseJsonStringToMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value comes back as text: numbers, booleans and nested objects as their string
            // form.
            map.put(key, object.optString(key, ""));
        }
        return map;
    }

    /** The objects of a top-level JSON array, in order. */
    public static ArrayList<JSONObject> parseJsonStringToListOfJSONObject(String json) {
        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects are skipped, so positions in the list need not
                // match the array's.
                JSONObject object = array.optJSONObject(i);
                if (object != null) list.add(object);
            }
        } catch (JSONException | NullPointerException e) {
            // no data: the empty list
        }
        // A text that is not an array fails before anything is added, so the list is then empty,
        // never partial.
        return list;
    }
}
