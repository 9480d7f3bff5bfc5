package app.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import app.callback.TextInputListener;

import core.edu.app.common.listeners.DialogActionListener;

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
                    dialog.dismiss();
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
}
