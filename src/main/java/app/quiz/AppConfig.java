package app.quiz;

import android.content.Context;

import app.content.model.SentenceSet;
import app.content.model.TranslationSet;

/**
 * The facts of this build: the product title, its series, its main data set and the language
 * lists. getLanguage() names the product, not the user's language; the user's native language is
 * kept in the preferences that LanguageSwitcher writes.
 */
public class AppConfig {

    /**
     * getLearningLanguage parses this title and quickCheckApp compares against it exactly, so
     * renaming it changes both.
     */
    private static final String LANGUAGE = "English Essential Words for IELTS/TOEIC";
    private static final int SERIES_CODE = 1;
    private static SentenceSet dataModal;

    public static String getLanguage() {
        return LANGUAGE;
    }

    public static int defineSeriesCode(Context context) {
        return SERIES_CODE;
    }

    /**
     * The main data set of this build; created once, since some callers ask for it many times in
     * one condition.
     */
    public static SentenceSet getDataModal(Context context) {
        // Created on the first call and then kept for the process.
        if (dataModal == null) {
            // Fields 1 and 2 of each record are content and field 0 is the sound. "" means there
            // is no second file.
            dataModal = new SentenceSet("", LANGUAGE, new int[]{1, 2}, 0,
                    "englishEssentialWordsForTOEIC", "", 46, 1, -1, 1);
        }
        return dataModal;
    }

    /**
     * The language the product teaches, taken from its title ("brazilian" teaches portuguese).
     */
    static String getLearningLanguage() {
        String title = getLanguage();
        String lower = title.toLowerCase();
        // Compares the whole title. The checks run in order, and the first match wins.
        if (lower.equals("brazilian")) return "portuguese";
        // This build's title starts with "English", so it learns "english".
        if (title.startsWith("English") || title.startsWith("British") || title.startsWith("Business")
                || title.startsWith("Oxford") || title.startsWith("Easy English") || title.startsWith("Barrons")
                || title.startsWith("Cambridge") || title.startsWith("VOA") || lower.startsWith("english")) return "english";
        // "Lingodeer Spanish" gives "spanish".
        if (title.startsWith("Lingodeer ")) return lower.substring("lingodeer ".length());
        if (title.startsWith("Learn Chinese")) return "chinese";
        if (title.startsWith("Korean")) return "korean";
        int space = lower.indexOf(' ');
        // Otherwise the first word, lower-cased: "French Words" gives "french".
        return space < 0 ? lower : lower.substring(0, space);
    }

    public static boolean checkIfAppIsLearningApp(Context context, String languageName) {
        return getLearningLanguage().equals(languageName);
    }

    public static boolean checkIfLearningLanguageIsTheSameWithSelectedNativeLanguage(Context context) {
        return getLearningLanguage().equals(
                PrefsHelper.getString(context, "pref key native language script code", getLearningLanguage()));
    }

    /** This build offers smart review. */
    public static boolean checkAppHasReviewFeatures(Context context) {
        return true;
    }

    /** This build shows translations, so the onboarding asks for the native language. */
    public static boolean checkAppHaveToAskLanguage(Context context) {
        return true;
    }

    /** The packs of this build hold none of the extra sentence modules. */
    public static boolean checkToAddModule(Context context, String moduleName) {
        return false;
    }

    public static boolean quickCheckApp(Context context, String appName) {
        return getLanguage().equals(appName);
    }

    public static boolean quickCheckApps(Context context, String[] appNames) {
        for (String appName : appNames) {
            if (quickCheckApp(context, appName)) return true;
        }
        return false;
    }

    public static boolean quickCheckSeries(Context context, int series) {
        return defineSeriesCode(context) == series;
    }

    public static boolean quickCheckSeries(Context context, int[] series) {
        for (int code : series) {
            if (quickCheckSeries(context, code)) return true;
        }
        return false;
    }

    /**
     * Series 0 matches any series; a null data name matches any data set.
     */
    public static boolean quickCheckSeriesAndAppAndJsonData(Context context, int series, String appName, String jsonDataName) {
        // The app title must always match; only the series and the data name have wildcards.
        return (series == 0 || quickCheckSeries(context, series)) && quickCheckApp(context, appName)
                && (jsonDataName == null || getDataModal(context).firstJsonFileName.equals(jsonDataName));
    }

    /** Language names in the order of getStandardGoogleTranslateLanguageCode. */
    public static String[] getLanguagesList() {
        return TranslationSet.getFieldNames().toArray(new String[0]);
    }

    public static String getStandardGoogleTranslateLanguageCode(int index) {
        return TranslationSet.getStandardLanguageCode().get(index);
    }
}
