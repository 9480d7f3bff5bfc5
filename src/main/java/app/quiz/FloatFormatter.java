/*
 * Formats a float with at most two decimals and no trailing zeros, using the default locale's
 * separator; for example, 3.50f gives "3.5".
 */
package app.quiz;

import java.text.DecimalFormat;

public class FloatFormatter {

    public static String formatUpToTwoDecimals(float value){
        return new DecimalFormat("#.##").format(value);
    }
}
