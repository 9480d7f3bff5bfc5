package app.quiz;

import android.content.Context;

/**
 * Quiz switches of the settings screen.
 */
public class QuizSettings {

    /** "Make it harder" for the mini quiz: short sentences show no leading words. Off by default. */
    public static boolean makeItHarderMiniQuizEnabled(Context context) {
        // This reads false until the settings screen has stored the key.
        return PrefsHelper.getBoolean(context, "pref key mini quiz make it harder", false);
    }
}
