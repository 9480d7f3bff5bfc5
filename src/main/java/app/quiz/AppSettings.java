package app.quiz;

import android.content.Context;

/**
 * Learning switches of the settings screen; the plain preference reads go through PrefsHelper.
 */
public class AppSettings {

    /** The smart-review switch; off until the user turns it on. */
    public static boolean reviewModeIsON(Context context) {
        // Renaming the key turns the switch off again for every user.
        return PrefsHelper.getBoolean(context, "pref key review mode", false);
    }
}
