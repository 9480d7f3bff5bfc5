/*
 * Holds fixed text labels and do-nothing static methods that other code can call or reference to
 * tag places; nothing here keeps state or computes a result.
 */
package app.quiz;

public class AppPinGuard {
    public static final String TAG_DIFFERENT_BY_APPS = "Mỗi app mỗi khác";

    public static final String TAG_UNOPTIMIZED_CODE = "code còn chưa tối ưu";

    public static final String V7_REMOVE_HIDDEN_FEATURE = "Eliminate hidden feature - to reduce the static data ";

    public static final String TAG_FEATURE_THAT_APPLY_FOR_ALL_ORIGINAL_COLLECTION_ONLY = "apply for original 2000 sentences only";

    public static final String TAG_MAKE_IT_SMART = "smart";
    public static final String SET_VALUE_FOR_QUIZ_KID = "Set value of question kind at the start";

    public static final String TAG_SENTENCE_TRANSLATE = "sentence translation feature: Place to add more language";
    public static final String TAG_PHRASE_TRANSLATE = "phrase translation feature: Place to add more language";

    // Marker methods: they do nothing and only tag places in the code
    public static void note_fixAudioFeature() {}

    public static void note_fixContentFeature() {}

    /**
     * Ignores its argument and returns false for every input, so any condition built on it never
     * takes its true branch.
     */
    public static boolean obsoletedFeature(String s) {
        return false;
    }

    /**
     * Has an empty body; calling it has no effect.
     */
    public static void pinThis(String s) {}
}
