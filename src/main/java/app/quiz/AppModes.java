package app.quiz;

import android.content.Context;

/**
 * Developer and test modes.
 */
public class AppModes {
    /** The developer switch; off by default. */
    public static boolean isOnDevMode(Context context) {
        return PrefsHelper.getBoolean(context, "pref key dev mode", false);
    }

    /** A named test switch such as "disable lock to test"; off by default. */
    public static boolean isOnOtherMode(Context context, String modeName) {
        // "disable lock to test" reads the key "pref key mode disable lock to test".
        return PrefsHelper.getBoolean(context, "pref key mode " + modeName, false);
    }
}
