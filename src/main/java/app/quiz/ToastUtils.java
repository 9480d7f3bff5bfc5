/*
 * Shows a message as a short toast; the two overloads differ only in argument order and show it
 * whatever premiumOnly is.
 */
package app.quiz;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toast(String message, boolean premiumOnly, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String message, boolean premiumOnly) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
