/*
 * Holds the audio play speed as a float preference and offers three ways to change it: a list
 * dialog, a one-step cycle, and a per-sentence decreasing sequence. The dialog and the cycle both
 * write through setPlaySpeed and read back through getPlaySpeed, which defaults to 1.0 when
 * nothing is stored. The decreasing sequence keeps its position in two static fields shared by
 * every caller.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import app.callback.ActionCallback;
import core.edu.app.common.listeners.DialogActionListener;
import app.content.model.Sentence;

public class PlaySpeedHelper {
    public static final float PLAY_SPEED_2X = 2f;
    public static final float PLAY_SPEED_1_75X = 1.75f;
    public static final float PLAY_SPEED_1_5X = 1.5f;
    public static final float PLAY_SPEED_1_25X = 1.25f;
    public static final float PLAY_SPEED_1X = 1f;
    public static final float PLAY_SPEED_0_75X = 0.75f;
    public static final float PLAY_SPEED_0_5X = 0.5f;

    public static final String PREF_KEY_PLAY_SPEED = "pref key play speed";

    /**
     * Shared cursor for getPlaySpeedDecreasing: which value comes next and which sentence it
     * belongs to; both start at 0.
     */
    private static int speedStep;
    private static int lastSentenceID;

    public static void actionChangePlaySpeed(final Activity activity, final ActionCallback customActionListener) {
        float currentPlaySpeed = PlaySpeedHelper.getPlaySpeed(activity);
        // Index 2 is 1.0x, used when the stored speed matches no entry; labels are index-aligned
        // with getSpeedValuesArr.
        int defaultID = 2;
        String[] speed = new String[]{"0.5x (" + StringTranslator.createTranslate(activity, "slow") + ")",
                "0.75x (" + StringTranslator.createTranslate(activity, "slower than normal") + ")",
                "1.0x (" + StringTranslator.createTranslate(activity, "normal") + ")",
                "1.25x (" + StringTranslator.createTranslate(activity, "faster than normal") + ")",
                "1.5x (" + StringTranslator.createTranslate(activity, "a little fast") + ")",
                "1.75x (" + StringTranslator.createTranslate(activity, "fast") + ")",
                "2.0x (" + StringTranslator.createTranslate(activity, "very fast") + ")"};
        for (int i = 0; i < PlaySpeedHelper.getSpeedValuesArr().length; i++) {
            // Exact float comparison matches only values stored from these same constants, such as
            // through this dialog or switchCurrentPlaySpeed.
            if (PlaySpeedHelper.getSpeedValuesArr()[i].floatValue() == currentPlaySpeed) {
                defaultID = i;
            }
        }
        DialogHelper.showCustomListDialog(activity, true, "Select play speed", speed, defaultID,
                false, new DialogActionListener() {
                    @Override
                    public void action(DialogInterface dialog, String value, int ID) {
                        // The chosen list index maps straight back to the speed array. Example:
                        // index 3 stores 1.25f and shows "Play speed: 1.25x".
                        float floatSpeed = getSpeedValuesArr()[ID];
                        Toast.makeText(activity, "Play speed: " + floatSpeed + "x", Toast.LENGTH_SHORT).show();
                        PlaySpeedHelper.setPlaySpeed(activity, floatSpeed);
                        if (customActionListener != null)
                            customActionListener.action(false);
                    }
                }, null);
    }

    public static float switchCurrentPlaySpeed(Context context, ActionCallback customActionListener) {
        float currentSpeed = PrefsHelper.getFloatPref(context, PREF_KEY_PLAY_SPEED, 1f);
        float res = currentSpeed;
        // Steps up one entry and wraps from 2.0 to 0.5; a stored value outside the seven is
        // written back unchanged.
        if (currentSpeed == 0.5f) {
            res = 0.75f;
        } else if (currentSpeed == 0.75f) {
            res = 1f;
        } else if (currentSpeed == 1f) {
            res = 1.25f;
        } else if (currentSpeed == 1.25f) {
            res = 1.5f;
        } else if (currentSpeed == 1.5f) {
            res = 1.75f;
        } else if (currentSpeed == 1.75f) {
            res = 2f;
        } else if (currentSpeed == 2f) {
            res = 0.5f;
        }
        setPlaySpeed(context, res);
        return res;
    }

    public static boolean isTheVersionSupport() {
        // Version code M is API level 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    public static float getPlaySpeed(Context context) {
        return PrefsHelper.getFloatPref(context, PREF_KEY_PLAY_SPEED, 1f);
    }

    public static String getPlaySpeedAsString(Context context) {
        // Float string form, so a stored 1f gives "1.0" and 1.5f gives "1.5".
        return getPlaySpeed(context) + "";
    }

    public static String getPlaySpeedAsStringToDisplay(Context context) {
        return getPlaySpeed(context) + "x";
    }

    public static void setPlaySpeed(Context context, Float speed) {
        PrefsHelper.setFloatPref(context, speed, PREF_KEY_PLAY_SPEED);
    }

    private static Float[] getSpeedValuesArr() {
        // A new array each call, ordered from slowest to fastest to match the dialog labels.
        Float[] speedValues = new Float[]{PlaySpeedHelper.PLAY_SPEED_0_5X, PlaySpeedHelper.PLAY_SPEED_0_75X,
                PlaySpeedHelper.PLAY_SPEED_1X, PlaySpeedHelper.PLAY_SPEED_1_25X, PlaySpeedHelper.PLAY_SPEED_1_5X,
                PlaySpeedHelper.PLAY_SPEED_1_75X, PlaySpeedHelper.PLAY_SPEED_2X
        };
        return speedValues;
    }

    /**
     * Returns "" on the first call for a new sentence. Later calls on the same sentence cycle
     * "1.0", "0.75", "0.5".
     */
    public static String  getPlaySpeedDecreasing(Sentence sen) {
        // Example with both fields at their start value 0: a sentence whose tempSentenceIDForUse
        // is 0 skips the empty step and, with speedStep 0, gets "0.5" first. Any other id gets "",
        // then "1.0", "0.75", "0.5", "1.0" and so on.
        if (sen == null)
            return "1.0";
        // A different sentence than last time yields an empty speed
        if (lastSentenceID != sen.tempSentenceIDForUse) {
            lastSentenceID = sen.tempSentenceIDForUse;
            speedStep = 1;
            return "";
        }
        if (speedStep == 1) {
            speedStep++;
            return "1.0";
        }
        if (speedStep == 2) {
            speedStep++;
            return "0.75";
        }
        speedStep = 1;
        return "0.5";
    }
}
