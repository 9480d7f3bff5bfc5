package app.quiz;

/**
 * Where a collection loader splits its records into a first and a second part.
 */
public class LimitCalculator {

    /** The first half: records [0, limit) are the first part, [limit, total) the rest. */
    public static int getLimit(int total) {
        return total / 2;
    }
}
