package app.quiz;

/**
 * Spaced review: the days to wait before a sentence is due again, growing with its review count.
 */
public class ReviewSchedule {
    private static final long[] DAYS = {1, 2, 4, 7, 15, 30};

    static long getDayToConsolidate(int reviewCount) {
        // The count is clamped: a negative count waits 1 day, and 5 or more waits 30.
        return DAYS[Math.max(0, Math.min(reviewCount, DAYS.length - 1))];
    }
}
