/*
 * A callback that receives an array of QuizOption values through returnValue.
 */
package app.study.lang.core.listener;

import app.content.model.QuizOption;

public interface OptionsCallback {
    void returnValue(QuizOption[] quizOptions);
}
