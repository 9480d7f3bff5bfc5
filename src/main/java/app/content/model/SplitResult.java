/*
 * Immutable pair of a string array and a merged flag, set once.
 */
package app.content.model;

public class SplitResult {
    public final String[] data;
    public final boolean merged;

    public SplitResult(String[] data, boolean merged) {
        this.data = data;
        this.merged = merged;
    }

}
