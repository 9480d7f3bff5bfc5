/*
 * Pairs a source string with its split pieces and a kind label; the two-argument constructor
 * leaves kind as WORD.
 */
package app.content.model;

public class SplitText {
    public static final String WORD = "word";
    public static final String PHRASE= "phrase";

    public final String stringToBeSplited;
    public final String[] arr;
    public String kind = WORD;

    public SplitText(String stringToBeSplited, String[] arr) {
        this.stringToBeSplited = stringToBeSplited;
        this.arr = arr;
    }
    public SplitText(String stringToBeSplited, String[] arr, String kind) {
        this.stringToBeSplited = stringToBeSplited;
        this.arr = arr;
        this.kind = kind;
    }

}
