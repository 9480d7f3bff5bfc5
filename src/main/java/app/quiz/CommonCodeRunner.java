package app.quiz;

import android.content.Context;

import app.content.model.TranslationSet;
import app.listener.ProgressListener;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Turns a parsed translation table (objects with TranslationSet's fields) into a map from the text
 * in the key language to its TranslationSet.
 */
public class CommonCodeRunner {

    /** The table of an English module, keyed by its English text. */
    public static HashMap<String, TranslationSet> buildExpressoTranslationTable(Context context, ArrayList<JSONObject> data, ProgressListener listener) {
        // Uses the same builder and key as the pattern table.
        return buildTranslationTable(context, data, "english", listener);
    }

    /**
     * Records without text in keyLanguage are skipped; the listener, when given, gets the share
     * done after each record.
     */
    public static HashMap<String, TranslationSet> buildTranslationTable(Context context, ArrayList<JSONObject> data, String keyLanguage, ProgressListener listener) {
        HashMap<String, TranslationSet> table = new HashMap<>();
        // One Gson is reused for every record.
        Gson gson = new Gson();
        for (int i = 0; i < data.size(); i++) {
            JSONObject record = data.get(i);
            // A missing key field gives null, and that record is skipped.
            String key = record.optString(keyLanguage, null);
            // Gson fills TranslationSet's fields by name. A repeated key replaces the earlier
            // record.
            if (key != null) table.put(key, gson.fromJson(record.toString(), TranslationSet.class));
            // With 200 records the listener hears 25 after the 50th. An empty list sends nothing.
            if (listener != null) listener.updateProgress((i + 1) * 100 / data.size());
        }
        return table;
    }

    /** The table of the sentence-pattern module, keyed by its English text. */
    public static HashMap<String, TranslationSet> buildPatternTranslationTable(Context context, ArrayList<JSONObject> data, ProgressListener listener) {
        return buildTranslationTable(context, data, "english", listener);
    }
}
