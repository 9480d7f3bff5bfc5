package b.h.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the support library's context helper (not to be had here): gives a drawable
 * resource.
 */
public class a_2 {

    public static Drawable e(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }
}
