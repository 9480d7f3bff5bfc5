/*
 * Thin static wrappers for reading and writing single values in SharedPreferences. Most methods
 * use the context's default shared preferences. The four ModePrivate methods use a separate
 * private file named "Prefs", so a value written through one group is not visible to the other.
 * Writes call apply(), which updates the in-memory copy at once and saves to disk in the
 * background. Several methods store the same type with different argument orders, so the order
 * must be checked at each call.
 */
package app.quiz;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static int getInt(Context context, String key, int defValue) {
        // As with any SharedPreferences getter, reading a key stored under a different type throws
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static float getFloatPref(Context context, String key, float defVal) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, defVal);
    }

    public static void setFloat(Context context,String key, float value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue);
    }

    /**
     * Value comes before key here, unlike setLongPref.
     */
    public static void setLong(Context context, long value, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    /**
     * Same write as setFloat, with value before key; PlaySpeedHelper uses this form.
     */
    public static void setFloatPref(Context context, float value, String  key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    /**
     * getInt, getIntPref and getInt2 read the same store; the last two take key before context.
     */
    public static int getIntPref(String key, Context context, int defVal) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defVal);
    }

    public static void setIntPref(int value, Context context,String  key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key,value).apply();
    }

    public static void setLongPref(Context context,String  key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLongPref(Context context,String  key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    public static int getInt2(String key, Context context, int defVal) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defVal);
    }

    /**
     * The value comes first and the key last, the reverse of setString.
     */
    public static void setStringPref(String string, Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, string).apply();
    }

    public static void setPrefIntModePrivate(Context context, String key, int id) {
        // Writes to the "Prefs" file, separate from the default preferences used by the methods
        // above.
        context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putInt(key, id).apply();
    }

    public static int getPrefIntModePrivate(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void setPrefStringModePrivate(Context context, String key, String name) {
        context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putString(key, name).apply();
    }

    public static String getPrefStringModePrivate(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
