package app.content.model;

import java.util.Date;

/**
 * One answer the user gave: the quiz kind, whether it was right, the question, the expected answer,
 * the full correct sentence and the sentence asked about, with the time it was given.
 */
public class AnswerRecord {
    public String quizKind;
    public boolean aBooleanToDefineACorrectAnswer;
    public String quizRequest;
    public String correctSentenceOrPhrase;
    public String completeCorrectSentenceOrPhrase;
    public Sentence sentence;
    /** Kept in milliseconds, which Gson keeps whole (a Date it keeps to the second). */
    private long time = System.currentTimeMillis();

    public AnswerRecord(String quizKind, boolean correct, String quizRequest, String correctSentenceOrPhrase, Sentence sentence) {
        this.quizKind = quizKind;
        this.aBooleanToDefineACorrectAnswer = correct;
        this.quizRequest = quizRequest;
        this.correctSentenceOrPhrase = correctSentenceOrPhrase;
        // Copied from the sentence, so sentence must not be null here.
        this.completeCorrectSentenceOrPhrase = sentence.sentenceContent;
        this.sentence = sentence;
    }

    /**
     * A new Date on each call, so changing it never changes the record.
     */
    public Date getDate() {
        return new Date(time);
    }
}
