package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the support library's context helper (not to be had here): gives a drawable
 * resource.
 */
public class ContextCompat {

    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
