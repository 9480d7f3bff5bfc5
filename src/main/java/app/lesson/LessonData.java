package app.lesson;

import app.content.model.Sentence;

import java.util.ArrayList;

/**
 * The sentences of one lesson, in order.
 */
public class LessonData {
    /**
     * Holds the given list itself, so later changes show here.
     */
    public ArrayList<Sentence> sentences;

    public LessonData(ArrayList<Sentence> sentences) {
        this.sentences = sentences;
    }
}
