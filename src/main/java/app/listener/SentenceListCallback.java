/*
 * Passes a List of Sentence objects to the implementer in one call.
 */
package app.listener;

import app.content.model.Sentence;

import java.util.List;

public interface SentenceListCallback {
    void takeAction(List<Sentence> sentences);
}
