/*
 * Loads the app's two bundled typefaces from asset files through Typeface.createFromAsset; no
 * Typeface is kept in a field here.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The fonts shipped in the assets' fonts folder.
 */
public class Fonts {

    public static Typeface bookerReg(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/booker_reg.ttf");
    }

    public static Typeface sf_Display_Reg(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/sf_display_reg.ttf");
    }
}
