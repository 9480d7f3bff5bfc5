package app.content.model;

/**
 * One answer option of a quiz question: the text shown and the sentence it came from.
 */
public class QuizOption {
    /**
     * The text the user sees; sentence is where it came from.
     */
    public String text;
    public Sentence sentence;

    public QuizOption(String text, Sentence sentence) {
        this.text = text;
        this.sentence = sentence;
    }
}
