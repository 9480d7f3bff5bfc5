/*
 * A callback for a dialog choice: the dialog, item text and index.
 */
package core.edu.app.common.listeners;

import android.content.DialogInterface;

public interface DialogActionListener {
    void action(DialogInterface dialog, String item, int index);
}
