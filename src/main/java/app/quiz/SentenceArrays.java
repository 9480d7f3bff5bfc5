package app.quiz;

import app.content.model.Sentence;

import java.util.ArrayList;
import java.util.List;

/**
 * Array and list helpers shared by the loaders, the settings and the text rules. Every result is a
 * new array or list in the order of its input.
 */
public class SentenceArrays {

    public static String[] listAsArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    public static Sentence[] sentencesListAsArray(List<Sentence> list) {
        return list.toArray(new Sentence[0]);
    }

    public static ArrayList<Sentence> sentenceArrToList(Sentence[] arr) {
        // List.of throws on a null entry, so arr must be non-null and hold no nulls.
        return new ArrayList<>(List.of(arr));
    }

    /** a then b; a null side counts as empty. */
    public static String[] combine(String[] a, String[] b) {
        ArrayList<String> all = new ArrayList<>();
        // List.of also throws here when a or b holds a null entry. Only a null array counts as
        // empty.
        if (a != null) all.addAll(List.of(a));
        if (b != null) all.addAll(List.of(b));
        return listAsArray(all);
    }

    /** Drops the null entries. */
    public static String[] removeNull(String[] arr) {
        ArrayList<String> kept = new ArrayList<>();
        // arr itself must not be null.
        for (String s : arr) {
            if (s != null) kept.add(s);
        }
        return listAsArray(kept);
    }

    /** Drops null, "" and blank tokens. */
    public static String[] removeEmptyCharIncludingBlank(String[] arr) {
        ArrayList<String> kept = new ArrayList<>();
        for (String s : arr) {
            // A token is tested trimmed but kept as it is: "  " is dropped, while " a " is kept
            // with its spaces.
            if (s != null && !s.trim().isEmpty()) kept.add(s);
        }
        return listAsArray(kept);
    }

    /** The values joined by the separator, for the log. */
    public static String printListOfInt(ArrayList<Integer> list, String separator) {
        StringBuilder out = new StringBuilder();
        for (Integer i : list) {
            // The separator goes only between values. For example, [1, 2] with ", " gives "1, 2",
            // and an empty list gives "".
            if (out.length() > 0) out.append(separator);
            out.append(i);
        }
        return out.toString();
    }
}
