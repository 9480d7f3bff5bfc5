package app.quiz;

import app.content.model.Sentence;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where a collection loader splits its records into a first and a second part, and the loaded
 * sentences by their id.
 */
public class LimitCalculator {
    /**
     * A concurrent map, so loaders on other threads may call keep; it holds no null ids or
     * sentences.
     */
    private static final Map<String, Sentence> loaded = new ConcurrentHashMap<>();

    /** The first half: records [0, limit) are the first part, [limit, total) the rest. */
    public static int getLimit(int total) {
        // Integer division puts the odd record in the second part: 7 gives 3, records 0-2 first
        // and 3-6 second.
        return total / 2;
    }

    /** Keeps the sentences just loaded, so that findSentence finds them by their id. */
    public static void keep(List<Sentence> sentences) {
        // A later sentence with the same id replaces the earlier one.
        for (Sentence s : sentences) loaded.put(s.getSentenceSpecificID(), s);
    }

    /** The loaded sentence whose id (getSentenceSpecificID) this is, or null. */
    public static Sentence findSentence(String id) {
        // id must not be null; the concurrent map does not take null keys.
        return loaded.get(id);
    }
}
