package app.quiz;

import android.app.Activity;
import android.content.Context;

import app.callback.ActionCallback;
import app.callback.StringResultListener;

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
        // The saved position is shown checked; with nothing saved the first language is.
        DialogHelper.showCustomListDialog(activity, true, "Select your native language", AppConfig.getLanguagesList(),
                PrefsHelper.getInt(context, "pref key native language pos", 0), false, (dialog, item, index) -> {
                    // Saved before the callback, so the callback already reads the new language.
                    saveNativeLanguage(context, index);
                    callback.action(true);
                }, null);
    }

    /**
     * One step of an export run: switches the native language to position startNum, or with -1 to
     * the one after the saved position, and hands its translation code to the listener; then calls
     * done. Past the end of the list the listener is not called, which ends the run. experiment
     * only marks the run: the callers prefix its file names.
     */
    public static void actionSwitchLanguageForExportScreenshot(Activity activity, StringResultListener listener,
                                                               boolean experiment, int startNum, ActionCallback done) {
        // With -1 the run moves one past the saved position: saved 4 gives 5. The saved position
        // advances each step, so repeated calls walk the list.
        int position = startNum >= 0 ? startNum : PrefsHelper.getInt(activity, "pref key native language pos", 0) + 1;
        // Position equal to the list length means every language was done; nothing is saved then.
        if (position < AppConfig.getLanguagesList().length) {
            saveNativeLanguage(activity, position);
            // The language is saved before the listener hears of it, so its work runs in that
            // language.
            listener.returnResult(AppConfig.getStandardGoogleTranslateLanguageCode(position));
        }
        // done is called on every step, the last one as well, so the caller always gets control
        // back.
        done.action(true);
    }

    private static void saveNativeLanguage(Context context, int position) {
        PrefsHelper.setInt(context, "pref key native language pos", position);
        // The list entry, the language's name, is what is stored under the script-code key.
        PrefsHelper.setString(context, "pref key native language script code", AppConfig.getLanguagesList()[position]);
        PrefsHelper.setString(context, "pref key native standard google translate language code",
                AppConfig.getStandardGoogleTranslateLanguageCode(position));
    }
}
