/*
 * Formats dates, times and millisecond durations as text, and turns a past Date into a
 * RelativeTime carrying an English and a localized "N units ago" phrase. getAgoTimeString cuts the
 * gap from now into minutes, hours, days, 30-day months and 12-month years, keeps the largest
 * fitting unit, and has the two reformString overloads build the two phrases.
 */
package app.quiz;

import android.content.Context;

import com.talmeza.sentencemaster.gk_english_essential_words_for_ielts_toeic.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    private static final String FORMAT_YEAR_MONTH_DAY = "yyyy-MM-dd";
    private static final String FORMAT_DAY_MONTH_YEAR = "dd/MM/yyyy";
    private static final String FORMAT_DAY_MONTH_NAME = "dd MMM";
    private static final String FORMAT_DAY_MONTH_NAME_YEAR = "dd-MMM-yyyy";
    public static final String FORMAT_DAY_MONTH_SHORT_YEAR = "dd/MM/yy";
    public static final String FORMAT_TIME_DAY_MONTH_YEAR = "hh:mm aa, dd/MM/yyyy";

    static String formatDate(Calendar calendar){
        // Gives a two-digit year in the default locale; a new SimpleDateFormat per call means no
        // formatter instance is shared across threads.
        return new SimpleDateFormat(FORMAT_DAY_MONTH_SHORT_YEAR).format(calendar.getTime());
    }

    public static String formatTime(Date time){
        return formatTime(time,FORMAT_DAY_MONTH_NAME);
    }

    public static String formatTime(Date time, String formatString){
        // Accepts any SimpleDateFormat pattern, including the public constants above; an invalid
        // pattern makes the constructor throw IllegalArgumentException.
        return new SimpleDateFormat(formatString).format(time);
    }

    static String formatDurationFromMilli_HMS(long milli){
        // Milliseconds truncate to whole seconds first: 3,725,999 ms is 3725 s, printed as
        // 01:02:05.
        long sec = milli/1000;
        return String.format("%02d:%02d:%02d", sec / 3600, (sec % 3600) / 60, (sec % 60));
    }

    public static String formatDurationFromMilli_PaddedHMS(long milli){
        long sec = milli/1000;
        // Same split with hours padded to four digits: 3725 s prints as 0001:02:05.
        return String.format("%04d:%02d:%02d", sec / 3600, (sec % 3600) / 60, (sec % 60));
    }

    public static String formatDurationFromMilli_MS(long milli){
        long sec = milli/1000;
        // Hours are dropped, leaving minutes within the hour and seconds: 3725 s prints as 02:05,
        // the same as 125 s.
        return String.format("%02d:%02d", (sec % 3600) / 60, (sec % 60));
    }

    // Distance between two dates, expressed in the given Calendar unit
    public static long checkDistance(Date timeEarlier, Date timeLater, int unit){
        // The second date is subtracted from the first, so the sign of the result follows the
        // argument order.
        long distance = timeEarlier.getTime() - timeLater.getTime();
        long milliseconds = 1;
        switch (unit){
            case Calendar.SECOND:
                milliseconds = 1000;
                break;
            case Calendar.MINUTE:
                milliseconds = 1000*60;
                break;
            case Calendar.HOUR:
                milliseconds = 1000*60*60;
                break;
            case Calendar.DATE:
                milliseconds = 1000*60*60*24;
                break;
            case Calendar.MONTH:
                // The long literal keeps the product 2,592,000,000 from overflowing int
                // arithmetic; a month counts as 30 days.
                milliseconds = 1000L*60*60*24*30;
                break;
            default:
                distance = 0;
                milliseconds = 1;
        }
        // Division truncates toward zero: 90 minutes in Calendar.HOUR gives 1, and any unit
        // outside the five cases, such as Calendar.YEAR, gives 0.
        return distance/milliseconds;
    }

    public static RelativeTime getAgoTimeString(Context context, Date time){
        Calendar calendar = Calendar.getInstance();
        // A time at or after now gives a gap of 0, so every unit below is 0 and the method returns
        // null.
        long diff = time.getTime() < calendar.getTimeInMillis()
                ? calendar.getTimeInMillis()-time.getTime()
                : 0; // milliseconds

        long minute = diff/60000;
        long hour = minute/60;
        long day = hour/24;
        long month = day/30;
        long year = month/12;

        RelativeTime relativeTime = null;
        // Each later branch overwrites the earlier result, so the largest passing unit wins; a gap
        // under one minute matches nothing and the result stays null.
        if (minute>0 && minute < 60){
            relativeTime = new RelativeTime(time, minute, "minute", reformString(minute, "minute"),reformString(minute, "minute",context));
        }
        if (hour>0 && hour < 24){
            relativeTime = new RelativeTime(time, hour, "hour", reformString(hour, "hour"),reformString(hour, "hour",context));
        }
        // Days 360 to 364 pass here but are replaced below by 1 year, because year is already 1;
        // 1080 days or more match no branch and give null.
        if (day>0 && day < 365){
            relativeTime = new RelativeTime(time, day, "day", reformString(day, "day"),reformString(day, "day",context));
        }
        if (year>0 && year < 3){
            relativeTime = new RelativeTime(time, year, "year", reformString(year, "year"),reformString(year, "year",context));
        }
        return relativeTime;
    }

    private static String reformString(long param, String unit) {
        // The plural s is added only above 1: 1 gives "1 minute ago", 3 gives "3 hours ago".
        String strRes = param+"";
        strRes += " ";
        strRes += unit;
        if (param > 1)
            strRes += "s";
        strRes += " ago";
        return strRes;
    }

    private static String reformString(long param, String unit,Context context) {
        String strRes = null;
        // Each case strips every x from the translated text and puts the number in front; a unit
        // other than these four leaves the result null.
        switch (unit) {
            case "minute":
                strRes = param + StringTranslator.createTranslateByID(context,R.string.xMinuteAgo).replace("x","");
                break;
            case "hour":
                strRes = param + StringTranslator.createTranslateByID(context,R.string.xHourAgo).replace("x","");
                break;
            case "day":
                strRes = param + StringTranslator.createTranslateByID(context,R.string.xDayAgo).replace("x","");
                break;
            case "year":
                strRes = param + StringTranslator.createTranslateByID(context,R.string.xYearAgo).replace("x","");
                break;
        }
        return strRes;
    }

    /**
     * Immutable result of getAgoTimeString; val and unit keep the number and English unit key
     * behind both texts.
     */
    public static class RelativeTime{
        public final String textToShow;
        public final String textToShowLocalized;

        final long val;
        final String unit;
        private final Date date;

        public RelativeTime(Date date, long val, String unit, String textToShow,String textToShowLocalized) {
            this.textToShow = textToShow;
            this.val = val;
            this.unit = unit;
            this.date = date;
            this.textToShowLocalized = textToShowLocalized;
        }

        public Date getDate() {
            return date;
        }
    }
}
