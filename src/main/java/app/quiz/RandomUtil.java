package app.quiz;

import java.util.Random;

/**
 * Random numbers for the quiz and the theme gradients.
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    /** Uniform in [min, max], both ends included. */
    public static int randInt(int min, int max) {
        // max must be at least min. For example, randInt(3, 5) calls nextInt(3) and returns 3, 4
        // or 5.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** Uniform in [0, size), an index into a list of that size. */
    public static int getNextIntForSentenceID(int size) {
        // size must be positive, because nextInt throws on 0. An empty list cannot be drawn from.
        return RANDOM.nextInt(size);
    }
}
