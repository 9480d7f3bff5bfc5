/*
 * Persists display settings through PrefsHelper under fixed string keys: a device frame's rotation
 * and four margins; a text label's alignment, text, color, size, padding, margins, background,
 * placement, bold and capitalization flags; and a background that is either a color or an image
 * URI. A setter and its getter are linked only by sharing the same key string, so renaming a key
 * on one side alone loses the stored value. Margins and paddings are ints saved as floats and cast
 * back to int on read.
 */
package app.quiz;

import android.content.Context;
import android.net.Uri;

public class LabelPrefs {

    public static void setDeviceRotation(Context context, float value) {
        PrefsHelper.setFloat(context,"device rotation",value);
    }

    public static float getDeviceRotation(Context context, float defaultValue) {
        return PrefsHelper.getFloatPref(context,"device rotation", defaultValue);
    }

    /**
     * Arguments come in top, bottom, left, right order, each saved under its own key.
     */
    public static void setDeviceMargin(Context context, int top,int bottom,int left,int right) {
        PrefsHelper.setFloat(context,"device topMargin",top);
        PrefsHelper.setFloat(context,"device bottomMargin",bottom);
        PrefsHelper.setFloat(context,"device leftMargin",left);
        PrefsHelper.setFloat(context,"device rightMargin",right);
    }

    /**
     * Index 1 to 4 selects left, top, right and bottom in that order; a margin never set reads as
     * 0.
     */
    public static int getDeviceMargin(Context context,int index) {
        String prefName=null;
        switch (index){
            case 1:
                prefName="device leftMargin";
                break;
            case 2:
                prefName="device topMargin";
                break;
            case 3:
                prefName="device rightMargin";
                break;
            case 4:
                prefName="device bottomMargin";
                break;
        }
        return (int) PrefsHelper.getFloatPref(context,prefName, 0f);
    }

    //label
    public static void setLabelAlignment(Context context, int alignment) {
        // The alignment int is stored as given, with no range check here.
        PrefsHelper.setInt(context,"label textAlignment",alignment);
    }

    public static int getLabelAlignment(Context context, int defaultValue) {
        return PrefsHelper.getInt(context,"label textAlignment", defaultValue);
    }

    public static void setLabelText(Context context, String text) {
        PrefsHelper.setString(context,"label text",text);
    }

    public static String getLabelText(Context context, String defaultValue) {
        return PrefsHelper.getString(context,"label text", defaultValue);
    }

    public static void setLabelTextColor(Context context, int color) {
        PrefsHelper.setInt(context,"label text color",color);
    }

    public static int getLabelTextColor(Context context, int defaultValue) {
        return PrefsHelper.getInt(context,"label text color", defaultValue);
    }

    /**
     * The size is stored unchanged as a float; the getter returns defaultValue when nothing is
     * stored.
     */
    public static void setLabelTextSize(Context context, float size) {
        PrefsHelper.setFloat(context,"label text size",size);
    }

    public static float getLabelTextSize(Context context, float defaultValue) {
        return PrefsHelper.getFloatPref(context,"label text size", defaultValue);
    }

    /**
     * Argument order here is left, top, right, bottom, unlike the margin setters, which take top
     * first.
     */
    public static void setLabelPadding(Context context, int left,int top,int right,int bottom) {
        PrefsHelper.setFloat(context,"label topPadding",top);
        PrefsHelper.setFloat(context,"label bottomPadding",bottom);
        PrefsHelper.setFloat(context,"label leftPadding",left);
        PrefsHelper.setFloat(context,"label rightPadding",right);
    }

    /**
     * Index 1 is left, 2 top, 3 bottom and 4 right; any other index returns 0 at once without
     * reading a preference, ignoring defaultValue.
     */
    public static int getLabelPadding(Context context,int index,int defaultValue) {
        String prefName;
        switch (index){
            case 1:
                prefName="label leftPadding";
                break;
            case 2:
                prefName="label topPadding";
                break;
            case 3:
                prefName="label bottomPadding";
                break;
            case 4:
                prefName="label rightPadding";
                break;
            default:
                return 0;
        }
        // The float is cast back to int, truncating toward zero: a stored 12.0f returns 12.
        return (int) PrefsHelper.getFloatPref(context,prefName, (float) defaultValue);
    }

    public static void setLabelMargin(Context context, int top,int bottom,int left,int right) {
        PrefsHelper.setFloat(context,"label topMargin",top);
        PrefsHelper.setFloat(context,"label bottomMargin",bottom);
        PrefsHelper.setFloat(context,"label leftMargin",left);
        PrefsHelper.setFloat(context,"label rightMargin",right);
    }

    /**
     * Same index order as getDeviceMargin: 1 left, 2 top, 3 right, 4 bottom; a value never set
     * reads as 0.
     */
    public static int getLabelMargin(Context context,int index) {
        String prefName=null;
        switch (index){
            case 1:
                prefName="label leftMargin";
                break;
            case 2:
                prefName="label topMargin";
                break;
            case 3:
                prefName="label rightMargin";
                break;
            case 4:
                prefName="label bottomMargin";
                break;
        }
        return (int) PrefsHelper.getFloatPref(context,prefName, 0f);
    }

    public static void setLabelBackground(Context context, int color) {
        PrefsHelper.setInt(context,"label background color",color);
    }

    public static int getLabelBackground(Context context, int defaultValue) {
        return PrefsHelper.getInt(context,"label background color", defaultValue);
    }

    public static void setLabelPlace(Context context, boolean label_place) {
        PrefsHelper.setBoolean(context,"label place",label_place);
    }

    public static boolean getLabelPlace(Context context,boolean defaultValue) {
        return PrefsHelper.getBoolean(context,"label place", defaultValue);
    }

    public static void setLabelBold(Context context, boolean value) {
        PrefsHelper.setBoolean(context,"label bold",value);
    }

    public static boolean getLabelBold(Context context,boolean defaultValue) {
        return PrefsHelper.getBoolean(context,"label bold", defaultValue);
    }

    public static void setLabelCap(Context context, boolean value) {
        PrefsHelper.setBoolean(context,"label cap",value);
    }

    public static boolean getLabelCap(Context context,boolean defaultValue) {
        return PrefsHelper.getBoolean(context,"label cap", defaultValue);
    }

    //background
    public static void setBackgroundColor(Context context,Uri backgroundUri, int color) {
        // A non-null URI is stored instead of the color and leaves any earlier color in place; a
        // null URI stores the color and leaves any stored URI in place, so both keys can hold
        // values at once.
        if (backgroundUri==null){
            PrefsHelper.setInt(context,"background color",color);
        } else {
            PrefsHelper.setString(context,"background uri",backgroundUri.toString());
        }
    }

    /**
     * Reads only the color key, regardless of any stored URI.
     */
    public static int getBackgroundColor(Context context,int defaultValue) {
        return PrefsHelper.getInt(context,"background color", defaultValue);
    }

    public static Uri getBackgroundUri(Context context) {
        // With no stored string the result is null; otherwise the text saved by setBackgroundColor
        // is parsed back into a Uri.
        String uriS=PrefsHelper.getString(context,"background uri", null);
        if (uriS==null){
            return null;
        } else {
            return Uri.parse(uriS);
        }
    }


}
