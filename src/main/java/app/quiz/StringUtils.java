package app.quiz;

/**
 * Null-safe text helpers shared by the model, the loaders and the quiz.
 */
public class StringUtils {

    /**
     * Uppercases the first letter and leaves the rest as it is; null and "" come back unchanged.
     */
    public static String uppercaseFirstLetterAndIgnoreTheRest(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
