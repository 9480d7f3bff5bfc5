package app.quiz;

import android.util.Log;

/**
 * Debug logging; the calls with an empty tag and message only mark a place in the code.
 */
public class DebugLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /** Logs only when enabled. */
    public static void d(boolean enabled, String tag, String msg) {
        // With enabled false the message is dropped.
        if (enabled) d(tag, msg);
    }

    /**
     * Another name for d(tag, msg); both write through Log.d.
     */
    public static void log(String tag, String msg) {
        d(tag, msg);
    }
}
