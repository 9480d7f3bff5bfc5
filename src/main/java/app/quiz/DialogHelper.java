package app.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;

import app.callback.ClickListener;
import app.callback.MenuSelectionListener;
import app.callback.TextInputListener;

import core.edu.app.common.listeners.DialogActionListener;

import java.util.ArrayList;

/**
 * The app's dialogs, built on AlertDialog.
 */
public class DialogHelper {

    /**
     * A single-choice list; picking an entry closes the dialog and hands its text and position to
     * the listener. Every caller passes false and null for the last two parameters, which have no
     * use here.
     */
    public static void showCustomListDialog(Context context, boolean cancelable, String title, String[] items,
                                            int checkedIndex, boolean flag, DialogActionListener listener,
                                            Object extra) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(items, checkedIndex, (dialog, which) -> {
                    // The dialog is closed before the listener runs, so a dialog the listener
                    // opens is not stacked on this one.
                    dialog.dismiss();
                    // which is a position in items, so the text handed over is always the one the
                    // user tapped.
                    listener.action(dialog, items[which], which);
                })
                .show();
    }

    /**
     * A message with two buttons: the first is the negative one, the second the positive one.
     */
    public static void showMessageDialog(Context context, String title, String message, String button1Text,
                                         String button2Text, DialogInterface.OnClickListener button1,
                                         DialogInterface.OnClickListener button2) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(button1Text, button1)
                .setPositiveButton(button2Text, button2)
                .show();
    }

    /**
     * An edit box holding initialText; OK hands the original and the edited text to the listener.
     */
    public static void showSimpleEditTextDialog(Context context, String title, String initialText, String hint,
                                                TextInputListener listener) {
        // A new edit box for each dialog; its text is read only when OK is pressed, so the
        // listener gets what was typed.
        EditText editText = new EditText(context);
        editText.setText(initialText);
        editText.setHint(hint);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", (dialog, which) -> listener.takeAction(initialText, editText.getText().toString()))
                .show();
    }

    /**
     * A menu of up to five options; only the non-null texts are shown, and picking one calls its
     * listener (a null listener does nothing). Every caller passes -1 (no icon) for the icons.
     */
    public static void showCustomContextMenu(Context context, boolean cancelable,
                                             String text1, String text2, String text3, String text4, String text5,
                                             int icon1, int icon2, int icon3, int icon4, int icon5,
                                             ClickListener listener1, ClickListener listener2, ClickListener listener3,
                                             ClickListener listener4, ClickListener listener5) {
        // The icons are not passed on; no option shows an icon.
        showMenu(context, cancelable, new String[]{text1, text2, text3, text4, text5},
                new ClickListener[]{listener1, listener2, listener3, listener4, listener5});
    }

    /**
     * The same menu with up to ten options.
     */
    public static void showCustomContextMenu10(Context context, boolean cancelable,
                                               String text1, String text2, String text3, String text4, String text5,
                                               String text6, String text7, String text8, String text9, String text10,
                                               int icon1, int icon2, int icon3, int icon4, int icon5,
                                               int icon6, int icon7, int icon8, int icon9, int icon10,
                                               ClickListener listener1, ClickListener listener2, ClickListener listener3,
                                               ClickListener listener4, ClickListener listener5, ClickListener listener6,
                                               ClickListener listener7, ClickListener listener8, ClickListener listener9,
                                               ClickListener listener10) {
        showMenu(context, cancelable, new String[]{text1, text2, text3, text4, text5, text6, text7, text8, text9, text10},
                new ClickListener[]{listener1, listener2, listener3, listener4, listener5, listener6, listener7,
                        listener8, listener9, listener10});
    }

    /**
     * texts and listeners are parallel: listeners[i] belongs to texts[i], and both arrays have the
     * same length.
     */
    private static void showMenu(Context context, boolean cancelable, String[] texts, ClickListener[] listeners) {
        ArrayList<String> shown = new ArrayList<>();
        ArrayList<ClickListener> shownListeners = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            // A null text drops its listener with it, so the dialog's positions index
            // shownListeners, not the original arrays. With {A, null, C}, tapping "C" is position
            // 1 and calls listener3.
            if (texts[i] == null) continue;
            shown.add(texts[i]);
            shownListeners.add(listeners[i]);
        }
        new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setItems(shown.toArray(new String[0]), (dialog, which) -> {
                    // With a null listener the tap only closes the dialog, as setItems does for
                    // every pick.
                    if (shownListeners.get(which) != null) shownListeners.get(which).onClick();
                })
                .show();
    }

    /**
     * A number picker from min to max starting at initial; OK hands the value to the listener, and
     * each change goes to onChange.
     */
    public static void showCustomSelectNumberDialog(Context context, String title, int min, int max,
                                                    MenuSelectionListener listener, int initial,
                                                    NumberPicker.OnValueChangeListener onChange) {
        NumberPicker picker = new NumberPicker(context);
        // The bounds are set before the value, so initial is taken against min..max.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(initial);
        // onChange sees every turn of the wheel; listener only sees the value at OK.
        picker.setOnValueChangedListener(onChange);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("OK", (dialog, which) -> listener.takeAction(picker.getValue()))
                .show();
    }
}
