package app.quiz;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings stored as one JSON array.
 */
public class JsonListHelper {

    /** A new, changeable list of the array's strings. */
    public static List<String> parseJsonStringToList(String json) {
        // A null or empty string gives null here, not an empty list.
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static String createJsonFromListString(List<String> list) {
        // Strings with quotes or other special characters are escaped, so they read back
        // unchanged.
        return new Gson().toJson(list);
    }
}
