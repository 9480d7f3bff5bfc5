package app.quiz;

/**
 * The kinds of grammar question that GrammarQuizUtils.decideQuestionKind chooses between.
 */
public class QuizKinds {

    /**
     * A new constant gives each switch over this enum a case it may not handle.
     */
    public enum QuestionKind {
        GRAMMAR_SELECT,
        GRAMMAR_WRITING
    }
}
