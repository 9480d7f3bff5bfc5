package app.quiz;

import android.app.AlertDialog;
import android.content.Context;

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
}
