/*
 * Checks mini-quiz building on the shipped sentences and grammar questions built by hand. A
 * grammar question carries its answer between --giu-- markers and is parsed by parseOtherInfo. Its
 * options then decide whether it is a choice or a written question, and the getters derive the
 * shown question, the option lists and the full answer from the parsed data.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.content.model.Sentence;
import app.content.model.SentenceQuestion;
import app.lesson.LessonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiniQuizAndGrammarTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theMiniQuizHidesTheLearningWordAndOffersOtherLetters() {
        // Sentence 0 is the accept sentence, and its learning word is the one hidden.
        ArrayList<Sentence> sentences = TopicSource.getMainSentences(context);
        HiddenTextUtil.QuizTextResult quiz = HiddenTextUtil.createPartialHiddenTextForMiniQuiz(context, sentences.get(0), new LessonData(sentences), 0);
        // The word is replaced by one underscore per letter, six for accept.
        assertEquals("The company will ______ applications until May.", quiz.partialHiddenText);
        // The letters of the hidden word, sorted, become the tiles to pick from.
        assertEquals(List.of("a", "c", "c", "e", "p", "t"), quiz.customResultModal.wordBlanks);
        assertFalse(quiz.confusedWords.isEmpty());
        // Confusing letters are drawn only from letters that are not in the word.
        for (String letter : quiz.confusedWords) assertFalse(letter, "accept".contains(letter));
        assertEquals(List.of("select texts"), List.of(quiz.answerKinds));
        // Here the last four words are hidden, each by one underscore per letter (4, 3, 3, 6).
        assertEquals("Please arrange a meeting ____ ___ ___ ______", HiddenTextUtil.getPartialHiddenTextShowInMiniQuiz(context, sentences.get(1)));
        // The other forms of confirmed, not including the given form itself.
        assertEquals(List.of("confirm", "confirming", "confirms"), WordFormUtils.createAListOrDifferedWords(context, "confirmed"));
    }

    @Test
    public void aGrammarQuestionIsAChoiceWhenItsOptionsHoldTheAnswerElseWritten() {
        SentenceQuestion question = new SentenceQuestion();
        // The text between the --giu-- markers is the answer.
        question.originalQuestionInJson = "I have lived here --giu--since--giu-- 2010.";
        question.options = "since;for;from";
        // parseOtherInfo is run again whenever the question text changes, as in the bracketed case
        // below.
        GrammarQuizUtils.parseOtherInfo(question);
        Sentence sentence = new Sentence();
        sentence.subDataForGrammarInUsePackage = question;
        question.requirement = "Fill in the gap";
        // The answer since is among the options, so the question is a choice.
        assertEquals(QuizKinds.QuestionKind.GRAMMAR_SELECT, GrammarQuizUtils.decideQuestionKind(sentence));
        // In the shown question, the answer is replaced by ten dots.
        assertEquals("I have lived here .......... 2010.", GrammarQuizUtils.getQuestion(sentence).toString());
        assertEquals(List.of("since"), GrammarQuizUtils.getCorrectOptions(sentence));
        // The other options keep their given order, without the answer.
        assertEquals(List.of("for", "from"), GrammarQuizUtils.getOtherOptions(sentence));
        assertEquals(List.of("I have lived here since 2010."), GrammarQuizUtils.getCorrectAnswer(sentence));

        // With no options the question has to be written, and there are no other options.
        question.options = null;
        assertEquals(QuizKinds.QuestionKind.GRAMMAR_WRITING, GrammarQuizUtils.decideQuestionKind(sentence));
        assertEquals("since", GrammarQuizUtils.getCorrectStringInWritingQuiz(sentence));
        assertTrue(GrammarQuizUtils.getOtherOptions(sentence).isEmpty());

        // Each bracketed aside is dropped on its own
        question.originalQuestionInJson = "She (my sister) --giu--lives--giu-- in Leeds (UK) now.";
        GrammarQuizUtils.parseOtherInfo(question);
        // The asides are removed but the spaces around them stay, which leaves double spaces.
        assertEquals(List.of("She  lives in Leeds  now."), GrammarQuizUtils.getCorrectAnswer(sentence));
        // customEditForMainSentenceText also collapses the spaces left behind.
        assertEquals("She lives in Leeds now.", GrammarQuizUtils.customEditForMainSentenceText("She (my sister) lives in Leeds (UK) now."));
    }
}
