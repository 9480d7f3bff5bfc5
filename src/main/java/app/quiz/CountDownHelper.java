/*
 * Reads the countdown preference (default false), but forces it off whenever the series code is 4.
 */
package app.quiz;

import android.content.Context;

class CountDownHelper {
	public static boolean showCountDown(Context context) {
		if (AppConfig.defineSeriesCode(context) != 4) {
			return PrefsHelper.getBoolean(context, "pref key count down", false);
		}

		return false;
	}
}
