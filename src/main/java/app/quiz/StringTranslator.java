package app.quiz;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * UI labels in the user's native language, the one saved under "pref key native standard google
 * translate language code".
 */
public class StringTranslator {

    /** A label written in the code; it has no string resource, so it stays in English. */
    public static String createTranslate(Context context, String englishText) {
        return englishText;
    }

    /** The string resource in the native language, or in English when it has no translation. */
    public static String createTranslateByID(Context context, int stringResId) {
        // A copy, so the context's own configuration keeps its locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Falls back to "en" until a native language is saved.
        configuration.setLocale(Locale.forLanguageTag(
                PrefsHelper.getString(context, "pref key native standard google translate language code", "en")));
        // Resources resolve in that locale; a string with no translation comes from the default
        // resources.
        return context.createConfigurationContext(configuration).getString(stringResId);
    }
}
