/*
 * Returns a list of Sentence objects to the implementer in one call.
 */
package app.callback;

import app.content.model.Sentence;

import java.util.ArrayList;

public interface SentenceCallback {
    void returnSentences(ArrayList<Sentence> sentences);
}
