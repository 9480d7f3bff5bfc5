/*
 * Hands over a list of QuizReport entries, each holding one quiz kind's answer and error counts.
 */
package app.callback;

import app.content.model.QuizReport;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList<QuizReport> reports);
}
