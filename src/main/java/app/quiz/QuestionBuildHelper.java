package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;

import app.content.model.Sentence;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows a question that QuizQuestionBuilder has built and takes the answer.
 */
public interface QuestionBuildHelper {

    /** Pieces to put in the order of answer. */
    void showQuestionBuildSentenceNewSolution(Context context, WeakReference<Activity> activity, String kind, String[] pieces, String answer,
                                              Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title, boolean playSound);

    /** The sentence with some of its words hidden, to be filled in. */
    void showQuestionFillInRandomWord(Context context, String kind, String[] words, String answer, Sentence sentence, int lesson,
                                      int sentenceId, SpannableStringBuilder title, boolean playSound);

    /** A question with two options, the right one and optionText. */
    void showQuestionSelectCorrectOptionInTwoOptions(String kind, Sentence sentence, String question, SpannableStringBuilder styledQuestion,
                                                     String correct, String optionText, Sentence optionSentence, String subtitle, boolean playSound);

    /** The sentence with the answers as blanks; options to fill them with. */
    void showQuestionSelectLearningWordQuiz(Context context, String kind, String[] words, String[] answers, String[] options, String sentenceText,
                                            Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title);

    /** The sentence with its words of one kind as blanks; choices to fill them with. */
    void showQuestionFillInPrepArticleBlahBlahNew(Context context, String kind, String[] words, String[] correct, String[] choices, String sentenceText,
                                                  Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title);

    /** A question of the sentence's grammar exercise. */
    void showQuestionSpecificGrammarInUse(Sentence sentence);

    /** Characters (or words) to pick to build the answer, shown in hiddenText. */
    void showQuestionSelectCharToBuildWordOrPhrase(Context context, String kind, String answer, String[] pieces, String hiddenText, String hint,
                                                   Sentence sentence, String translationHint, String hiddenText2, String[] blankWords, String separator);

    /** The word to write, with its pieces and an HTML hint. */
    void showQuestionDrawHanzi(Context context, String kind, String word, String[] pieces, String htmlHint, Sentence sentence);

    /** Characters to drag into the order of the learning word. */
    void showQuestionDragCharToBuildWordOrPhrase(Context context, String kind, String sentenceText, String[] pieces, String hint, Sentence sentence);

    /** The words of the sentence to pick the answers from. */
    void showQuestionSelectToAnswerGrammarQuiz(Context context, String kind, String[] words, ArrayList<String> selected, String sentenceText,
                                               Sentence sentence, int lesson, int sentenceId, SpannableStringBuilder title);
}
