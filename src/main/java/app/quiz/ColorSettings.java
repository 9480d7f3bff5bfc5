package app.quiz;

import android.app.Activity;
import android.content.Context;

import app.callback.ActionCallback;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

/**
 * The theme colour the user picks; kept as a position in THEME_NAMES.
 */
public class ColorSettings {

    private static final String PREF_KEY_THEME = "pref key theme color";
    /**
     * Runs parallel to THEME_COLORS: the same order and the same length.
     */
    private static final String[] THEME_NAMES = {"Blue", "Green", "Purple", "Red"};
    private static final int[] THEME_COLORS = {R.color.theme_blue, R.color.theme_green, R.color.theme_purple, R.color.theme_red};

    /**
     * The colour resource id of the chosen theme.
     */
    public static int getThemeColor(Context context) {
        // Defaults to 0, which is Blue. A saved index past the end of the array throws.
        return THEME_COLORS[PrefsHelper.getInt(context, PREF_KEY_THEME, 0)];
    }

    /**
     * Lets the user pick a theme on the given activity, saves it, then calls the callback.
     */
    public static void actionSelectTheme(Context context, Activity activity, ActionCallback callback) {
        DialogHelper.showCustomListDialog(activity, false, "Select theme", THEME_NAMES,
                PrefsHelper.getInt(context, PREF_KEY_THEME, 0), false, (dialog, item, index) -> {
                    // Saved before the callback runs, so getThemeColor inside it already returns
                    // the new colour.
                    PrefsHelper.setInt(context, PREF_KEY_THEME, index);
                    callback.action(true);
                }, null);
    }
}
