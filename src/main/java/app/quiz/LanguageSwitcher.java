package app.quiz;

import android.app.Activity;
import android.content.Context;

import app.callback.ActionCallback;

/**
 * Writes the user's native language: its position in AppConfig.getLanguagesList(), its name (the
 * key of its text in TranslationSet) and its translation code.
 */
public class LanguageSwitcher {

    /**
     * Lets the user pick the native language, saves it, then calls the callback; nothing is called
     * when the dialog is dismissed.
     */
    public static void showSelectLanguageDialog(Context context, Activity activity, ActionCallback callback) {
        DialogHelper.showCustomListDialog(activity, true, "Select your native language", AppConfig.getLanguagesList(),
                PrefsHelper.getInt(context, "pref key native language pos", 0), false, (dialog, item, index) -> {
                    saveNativeLanguage(context, index);
                    callback.action(true);
                }, null);
    }

    private static void saveNativeLanguage(Context context, int position) {
        PrefsHelper.setInt(context, "pref key native language pos", position);
        PrefsHelper.setString(context, "pref key native language script code", AppConfig.getLanguagesList()[position]);
        PrefsHelper.setString(context, "pref key native standard google translate language code",
                AppConfig.getStandardGoogleTranslateLanguageCode(position));
    }
}
