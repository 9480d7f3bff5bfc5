// Replacement for the online machine-translation service: translates through the translation
// tables the app ships (the assets named "...Translation.json", arrays of TranslationSet objects).
// A text found there in the source language comes back in the target language; any other text
// comes back as "". The result is handed over on a worker thread, as the service's was.
package app.quiz;

import android.content.Context;

import app.callback.StringResultListener;
import app.content.model.TranslationSet;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;

public class TranslationRequester {

    /** Translates text between two codes of TranslationSet.getStandardLanguageCode(). */
    public static void actionRequestTranslation(Context context, String fromLanguageCode, String toLanguageCode,
                                                String text, StringResultListener listener) {
        new Thread(() -> listener.returnResult(translate(context, fromLanguageCode, toLanguageCode, text)),
                "TranslationRequester").start();
    }

    private static String translate(Context context, String fromLanguageCode, String toLanguageCode, String text) {
        String from = languageName(fromLanguageCode);
        String to = languageName(toLanguageCode);
        if (text == null || from == null || to == null) return "";
        String[] assets;
        try {
            assets = context.getAssets().list("");
        } catch (IOException e) {
            return "";
        }
        Gson gson = new Gson();
        for (String asset : assets) {
            if (!asset.endsWith("Translation.json")) continue;
            for (JSONObject o : JsonAssetUtils.parseJsonStringToListOfJSONObject(JsonAssetUtils.loadJSONFromAsset(context, asset))) {
                TranslationSet set = gson.fromJson(o.toString(), TranslationSet.class);
                String translated = set.getContent(to);
                if (text.trim().equals(set.getContent(from)) && translated != null) return translated;
            }
        }
        return "";
    }

    private static String languageName(String code) {
        int index = TranslationSet.getStandardLanguageCode().indexOf(code);
        return index < 0 ? null : TranslationSet.getFieldNames().get(index);
    }
}
