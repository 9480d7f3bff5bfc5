/*
 * Holds the script and language selection constants and reads the chosen script from preferences,
 * while the language getters return fixed values whatever the context.
 */
package app.quiz;

import android.content.Context;

import app.callback.ActionCallback;

public class ScriptConfig {

    private static final String PREF_KEY_SCRIPT = "pref key script kind";

    /**
     * The JC values 0 to 3 are what defineScript yields for a stored choice, each with a matching
     * label below.
     */
    public static final int JC_HIRAGANA = 0;
    public static final int JC_KANJI = 1;
    public static final int JC_ROMAJI = 2;
    public static final int JC_ENGLISH = 3;

    public static final String JC_HIRAGANA_LABEL = "HIRAGANA";
    public static final String JC_KANJI_LABEL = "KANJI";
    public static final String JC_ROMAJI_LABEL = "ROMAJI";
    public static final String JC_ENGLISH_LABEL = "ENGLISH";

    /**
     * L2 and L1 are separate numbering schemes, so L2_MAIN and L1_MAIN are both 0 and a value
     * means nothing without knowing its scheme.
     */
    public static final int L2_ENGLISH = 2;
    public static final int L2_MAIN = 0;
    public static final int L2_ROMANIZATION = 1;

    public static final int L1_ENGLISH = 1;
    public static final int L1_MAIN = 0;

    public static void switchScript(Context context, final ActionCallback okAction) {
    }

    public static void switchTitleScript(Context context, final ActionCallback okAction) {
    }

    public static String getLanguageCode(Context context) {
        return "EN";
    }

    public static String getLanguageAbbr(Context context) {
        return "LA";
    }

    public static String getScriptEx(Context context) {
        return null;
    }

    /**
     * Returns the stored int as it is, with no range check, or JC_HIRAGANA (0) when nothing is
     * saved.
     */
    public static int defineScript(Context context) {
        return PrefsHelper.getInt(context, ScriptConfig.PREF_KEY_SCRIPT, ScriptConfig.JC_HIRAGANA);
    }
}
