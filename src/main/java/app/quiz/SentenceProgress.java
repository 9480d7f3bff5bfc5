package app.quiz;

import android.content.Context;

import app.content.model.Sentence;

import java.util.Calendar;
import java.util.Date;

/**
 * Learning progress in the default preferences: per sentence (keyed by its tracking key) a count
 * for each tracking kind (1 = listening), the last time and the review count; per day the number
 * of answers and of correct answers for each kind and quiz kind.
 */
public class SentenceProgress {
    private static final String PREFIX = "sentence progress ";

    public static int getTrackingCountOfSentence(Context context, Sentence sentence, int kind) {
        // For example, kind 1 reads "sentence progress count 1 <tracking key>". A sentence never
        // tracked counts 0.
        return PrefsHelper.getInt(context, PREFIX + "count " + kind + " " + sentence.getKeyIDUseToSaveTrackingInfo(), 0);
    }

    public static int getReviewCount(Context context, Sentence sentence) {
        return PrefsHelper.getInt(context, PREFIX + "reviews " + sentence.getKeyIDUseToSaveTrackingInfo(), 0);
    }

    /** True once the sentence has been tracked. */
    public static boolean checkSentenceProgressInGeneral(Context context, Sentence sentence) {
        // A stored time of 0 is never written by recordReview, which stamps the current time.
        return PrefsHelper.getLong(context, PREFIX + "time " + sentence.getKeyIDUseToSaveTrackingInfo(), 0) > 0;
    }

    /** The last time the sentence was tracked, or null when it never was. */
    public static DateUtils.RelativeTime getDateTime(Context context, Sentence sentence) {
        long time = PrefsHelper.getLong(context, PREFIX + "time " + sentence.getKeyIDUseToSaveTrackingInfo(), 0);
        if (time == 0) return null;
        DateUtils.RelativeTime ago = DateUtils.getAgoTimeString(context, new Date(time));
        // When no relative text comes back, the date is still returned, wrapped with zero minutes.
        return ago != null ? ago : new DateUtils.RelativeTime(new Date(time), 0, "minute", "", "");
    }

    /** Counts one answer of that day, kind and quiz kind, and one correct answer when it was right. */
    public static void addTotal(Context context, boolean correct, Calendar when, int kind, String quizKind) {
        // The key is one per formatted day, kind and quiz kind. An answer is always counted, so
        // the correct count never exceeds the answer count.
        String key = DateUtils.formatDate(when) + " " + kind + " " + quizKind;
        PrefsHelper.setInt(context, PREFIX + "answers " + key, PrefsHelper.getInt(context, PREFIX + "answers " + key, 0) + 1);
        if (correct) {
            PrefsHelper.setInt(context, PREFIX + "correct " + key, PrefsHelper.getInt(context, PREFIX + "correct " + key, 0) + 1);
        }
    }

    /**
     * An answer about the sentence: stamps the time of it, and counts one more review when it was
     * right or starts the count again when it was wrong.
     */
    public static void recordReview(Context context, Sentence sentence, boolean correct) {
        String key = sentence.getKeyIDUseToSaveTrackingInfo();
        // setLong is called with the value before the key.
        PrefsHelper.setLong(context, System.currentTimeMillis(), PREFIX + "time " + key);
        // A wrong answer resets the count, so ReviewSchedule goes back to 1 day. For example, a
        // right answer at count 3 makes it 4, and the next wait is 15 days.
        PrefsHelper.setInt(context, PREFIX + "reviews " + key, correct ? getReviewCount(context, sentence) + 1 : 0);
    }
}
