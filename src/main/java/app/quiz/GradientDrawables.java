package app.quiz;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class GradientDrawables {
    public static Drawable createGradientDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColor(color); // Changes this drawable to use a single color instead of a gradient

        // Orientation and radius have no effect here, because setColor draws one solid color.
        gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        gradientDrawable.setStroke(1, color);
        gradientDrawable.setGradientRadius(0);
        gradientDrawable.setCornerRadius(0);

        return gradientDrawable;
    }

    public static Drawable createGradientDrawable(int[] color, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setColors(color);
        GradientDrawable.Orientation[] orientationArray = {GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BR_TL};

        // Without a given orientation, one of the three above is picked at random
        gradientDrawable.setOrientation(orientation == null ? orientationArray[RandomUtil.randInt(0, 2)] : orientation);
        gradientDrawable.setGradientRadius(0);
        gradientDrawable.setCornerRadius(0);

        return gradientDrawable;
    }

    public static Drawable getRoundFlatColorDrawable(int color, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color); // Changes this drawable to use a single color instead of a gradient
        gradientDrawable.setStroke(1, color);
        gradientDrawable.setGradientRadius(15);
        gradientDrawable.setCornerRadius(cornerRadius);
        return gradientDrawable;
    }

    /**
     * The value is one minus the weighted luma; 0.5 or more counts as dark. Example: pure black
     * gives 1 (dark), white gives 0 (not dark).
     */
    public static boolean isColorDark(int color) {
        // Calculate the perceptive luminance (aka luma) - human eye favors green color...
        double luminance = (1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255);

        // Return the decision whether the color is dark based on its luminance
        return !(luminance < 0.5);
    }
}
