package app.content.model;

/**
 * The answers and errors of one quiz kind.
 */
public class QuizReport {
    public String quizKind;
    public int answer;
    public int error;

    public QuizReport(String quizKind) {
        this.quizKind = quizKind;
    }

    /** Percent of the answers that were right. */
    public int correctRate() {
        // answer must be above 0 or the integer division throws. Truncates: 7 answers with 2
        // errors gives 500 / 7 = 71.
        return (answer - error) * 100 / answer;
    }
}
